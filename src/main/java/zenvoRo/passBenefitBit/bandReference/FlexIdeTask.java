package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's message (UI thread). */
class FlexIdeTask implements Runnable {
    final String message;

    FlexIdeTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        stGetter.ensureDialog();
        stGetter.builder.setMessage(message);
    }
}
