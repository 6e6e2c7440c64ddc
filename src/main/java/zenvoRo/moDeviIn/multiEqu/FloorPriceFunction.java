/*
 * A ZeroValueFunction variant that maps a controller to its floor price.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

class FloorPriceFunction extends ZeroValueFunction {
    @Override
    public Double apply(final BannerAdBase adController) {
        return adController.getFloorPrice();
    }
}
