package zenvoRo.moDeviIn.multiEqu;

/** The app-open ad manager under the name its refresh tasks use. */
class AdRefreshManager extends AppSessionManager {
}
