package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's positive button (PositiveButtonTask). */
class NativeBreakpointIdeTask extends PositiveButtonTask {
    NativeBreakpointIdeTask(String text) {
        super(text);
    }
}
