package zenvoRo.moDeviIn.multiEqu;

/** The full-screen ad manager under the name the start-up check and ReleaseTask use. */
class RobustnessController extends RobustnessCheck {
}
