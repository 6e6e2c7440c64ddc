package zenvoRo.moDeviIn.multiEqu;

/** The full-screen ad manager under the name the auction winner uses. */
class coRobustnessCon extends RobustnessCheck {
}
