package dorbeNia.diskPartialBreakpoint.ui;

class StatusRunnable implements Runnable {
    final InputController owner;
    final String status;

    StatusRunnable(InputController controller, String s) {
        owner = controller;
        status = s;
    }

    @Override
    public void run() {
        InputController.handleStatus(status);
    }
}
