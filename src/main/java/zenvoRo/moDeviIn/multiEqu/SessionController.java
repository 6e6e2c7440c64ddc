package zenvoRo.moDeviIn.multiEqu;

/** The full-screen sessions under the name the full-screen callbacks use. */
class SessionController extends SessionScheduler {
}
