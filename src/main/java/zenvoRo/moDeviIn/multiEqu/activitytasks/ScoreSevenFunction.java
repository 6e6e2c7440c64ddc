/*
 * Scores each ad as the value that its getBestEcpm method returns for the argument 7.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;

class ScoreSevenFunction extends ZeroValueFunction {
    @Override
    public Double apply(BannerAdBase ad) {
        return ad.getBestEcpm(7);
    }
}
