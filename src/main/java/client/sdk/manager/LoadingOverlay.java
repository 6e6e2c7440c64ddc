package client.sdk.manager;

/** The banner driver (ProgressDriver) under the name AdManager uses. */
class LoadingOverlay extends zenvoRo.moDeviIn.multiEqu.ProgressDriver {
}
