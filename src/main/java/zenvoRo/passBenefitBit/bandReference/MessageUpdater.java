/*
 * Sets the message on stGetter's shared dialog builder, calling ensureDialog before it touches the
 * builder.
 */
package zenvoRo.passBenefitBit.bandReference;

/** Sets the dialog's message (UI thread). */
class MessageUpdater implements Runnable {
    final String message;

    MessageUpdater(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        stGetter.ensureDialog();
        stGetter.builder.setMessage(message);
    }
}
