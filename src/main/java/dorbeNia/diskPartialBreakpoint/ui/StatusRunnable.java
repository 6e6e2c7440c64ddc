/*
 * Defers a static InputController.handleStatus call with a captured status string. run does not
 * use the owner reference.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class StatusRunnable implements Runnable {
    final InputController owner;
    final String status;

    StatusRunnable(InputController controller, String status) {
        owner = controller;
        this.status = status;
    }

    @Override
    public void run() {
        InputController.handleStatus(status);
    }
}
