package zenvoRo.moDeviIn.multiEqu;

/** The full-screen sessions under the name the load gate uses. */
class SessionGuard extends SessionScheduler {
}
