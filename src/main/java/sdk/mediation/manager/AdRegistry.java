package sdk.mediation.manager;

/** The ad registry (creaAssignmentMu) under the name the unlock ad uses. */
public class AdRegistry extends zenvoRo.moDeviIn.multiEqu.creaAssignmentMu {
}
