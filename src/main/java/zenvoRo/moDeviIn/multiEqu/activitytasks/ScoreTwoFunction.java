/*
 * Scores each ad controller as the value that its getBestEcpm method returns for the argument 2.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;

class ScoreTwoFunction extends ZeroValueFunction{
    @Override
    public Double apply(BannerAdBase adController) {
        return adController.getBestEcpm(2);
    }
}
