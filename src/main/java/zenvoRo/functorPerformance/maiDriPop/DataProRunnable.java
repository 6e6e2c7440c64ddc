/*
 * Runnable whose run only calls the native componentParameter.dataPro method.
 */
package zenvoRo.functorPerformance.maiDriPop;

class DataProRunnable implements Runnable {

    @Override
    public void run() {
        componentParameter.dataPro();
    }
}
