package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's positive button (ErrorDialogTask). */
class NativeBreakpointIdeTask extends ErrorDialogTask {
    NativeBreakpointIdeTask(String text) {
        super(text);
    }
}
