package client.sdk.manager;

/** The ad registry (creaAssignmentMu), the base of AdManager. */
public class AdManagerBase extends zenvoRo.moDeviIn.multiEqu.creaAssignmentMu {
}
