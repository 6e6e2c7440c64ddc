package app.ads.manager;

/** The ad registry (creaAssignmentMu), the base of CacheAssignment. */
public class ManagerBase extends zenvoRo.moDeviIn.multiEqu.creaAssignmentMu {
}
