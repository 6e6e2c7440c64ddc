package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's title (TitleUpdater). */
class DispatchPrTask extends TitleUpdater {
    DispatchPrTask(String title) {
        super(title);
    }
}
