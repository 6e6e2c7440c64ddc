package app.ads.manager;

/** The ad registry (creaAssignmentMu) under the name CacheAssignment uses. */
public class AssignManager extends zenvoRo.moDeviIn.multiEqu.creaAssignmentMu {
}
