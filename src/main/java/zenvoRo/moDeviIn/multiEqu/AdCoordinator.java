package zenvoRo.moDeviIn.multiEqu;

/** The ad registry (creaAssignmentMu) under the name some of the ad code uses. */
public class AdCoordinator extends creaAssignmentMu {
}
