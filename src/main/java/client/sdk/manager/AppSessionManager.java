package client.sdk.manager;

/** The app-open ad manager under the name AdManager uses. */
class AppSessionManager extends zenvoRo.moDeviIn.multiEqu.AppSessionManager {
}
