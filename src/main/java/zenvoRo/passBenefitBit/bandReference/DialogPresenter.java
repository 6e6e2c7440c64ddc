package zenvoRo.passBenefitBit.bandReference;

/** The text-input dialog (stGetter) under the name TitleUpdater and ResetClickListener use. */
class DialogPresenter extends stGetter {
    static void prepareDialog() {
        ensureDialog();
    }
}
