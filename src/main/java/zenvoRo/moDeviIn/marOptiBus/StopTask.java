package zenvoRo.moDeviIn.marOptiBus;

class StopTask implements Runnable {
    final MainActivity activity;

    StopTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.stopServices();
    }
}
