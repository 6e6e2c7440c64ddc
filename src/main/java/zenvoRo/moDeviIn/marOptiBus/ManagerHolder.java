package zenvoRo.moDeviIn.marOptiBus;

/** Holds the one {@link ConfirmDialog}. */
class ManagerHolder {
    static final ConfirmDialog instance = new ConfirmDialog();
}
