/*
 * Runnable whose run does nothing but call customModifierRadio.refresh().
 */
package zenvoRo.moDeviIn.multiEqu;

class SimpleRunnable implements Runnable {
    @Override
    public void run() {
        customModifierRadio.refresh();
    }
}
