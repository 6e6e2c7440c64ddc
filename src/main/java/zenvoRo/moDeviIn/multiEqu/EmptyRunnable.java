/*
 * A Runnable whose run method does nothing when invoked.
 */
package zenvoRo.moDeviIn.multiEqu;

class EmptyRunnable implements Runnable {
    EmptyRunnable() {
    }

    @Override
    public void run() {
    }
}
