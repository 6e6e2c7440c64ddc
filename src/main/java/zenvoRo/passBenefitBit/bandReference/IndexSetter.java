package zenvoRo.passBenefitBit.bandReference;

/** Sets the id under which the dialog's result goes to the engine (game thread). */
class IndexSetter implements Runnable {
    final int index;

    IndexSetter(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        stGetter.dialogId = index;
    }
}
