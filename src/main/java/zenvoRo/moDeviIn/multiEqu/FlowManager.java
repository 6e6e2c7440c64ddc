package zenvoRo.moDeviIn.multiEqu;

/** The slot-ad facade under the name the start-up check uses: getController() is OverlayFacade's controller. */
class FlowManager extends OverlayFacade {
}
