package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

/** What a ConfigHolder does with the network that won the auction (BestScoreSelector); does nothing by default. */
public class NoOpSessionConsumer {
    public void accept(BannerAdBase ad) {
    }
}
