package client.sdk.manager;

/** The slot-ad facade (OverlayFacade) under the name AdManager uses: getController() is its controller. */
class ControllerProvider extends zenvoRo.moDeviIn.multiEqu.OverlayFacade {
}
