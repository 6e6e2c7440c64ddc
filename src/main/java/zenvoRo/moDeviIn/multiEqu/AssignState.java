package zenvoRo.moDeviIn.multiEqu;

/**
 * How the ad code picks a network (creaAssignmentMu.getMode()): DEFAULT, every enabled network in turn;
 * RANKED, the weighted rotation of the priorities the game registered (AdManager.toggle on); RANKED_ALTERNATE,
 * the rotation of the default priorities (toggle off, or priorities kept from an earlier run); FORCED (the
 * debug flag), every network whether enabled or not.
 */
public enum AssignState {
    DEFAULT, RANKED, RANKED_ALTERNATE, FORCED
}
