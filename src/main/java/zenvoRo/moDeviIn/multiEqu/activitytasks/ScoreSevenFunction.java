package zenvoRo.moDeviIn.multiEqu.activitytasks;

import app.ads.overlay.base.AdController;

import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;

class ScoreSevenFunction extends ZeroValueFunction {
    @Override
    public Double apply(AdController ad) {
        return ad.getBestEcpm(7);
    }
}
