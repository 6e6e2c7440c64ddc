package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.controller.AdController;

class FloorPriceFunction extends ZeroValueFunction {
    @Override
    public Double apply(final AdController adController) {
        return adController.getFloorPrice();
    }
}
