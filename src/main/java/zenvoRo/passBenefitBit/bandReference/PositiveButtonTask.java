package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's positive button: a click reports result 0 for the dialog (ResetClickListener). */
class PositiveButtonTask implements Runnable {
    final String text;

    PositiveButtonTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        stGetter.ensureDialog();
        stGetter.builder.setPositiveButton(text, new ResetClickListener(this));
    }
}
