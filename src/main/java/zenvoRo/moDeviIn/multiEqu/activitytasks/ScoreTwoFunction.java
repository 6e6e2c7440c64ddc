package zenvoRo.moDeviIn.multiEqu.activitytasks;

import app.ads.overlay.base.AdController;

import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;

class ScoreTwoFunction extends ZeroValueFunction{
    @Override
    public Double apply(AdController adController) {
        return adController.getBestEcpm(2);
    }
}
