package zenvoRo.moDeviIn.marOptiBus;

import zenvoRo.moDeviIn.multiEqu.operatorGenericPr;

class ExecuteTask implements Runnable {
    final MainActivity activity;

    ExecuteTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        operatorGenericPr.onPause();
    }
}
