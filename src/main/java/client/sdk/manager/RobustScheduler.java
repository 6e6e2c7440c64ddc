package client.sdk.manager;

/** The full-screen ad manager (RobustnessCheck) under the name AdManager uses. */
class RobustScheduler extends zenvoRo.moDeviIn.multiEqu.RobustnessCheck {
}
