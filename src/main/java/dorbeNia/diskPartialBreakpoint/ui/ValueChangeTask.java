package dorbeNia.diskPartialBreakpoint.ui;

/** On the game thread: tells the engine that a keyed value changed. */
class ValueChangeTask implements Runnable {
    final String key;
    final int value;

    ValueChangeTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        createOp.qualifiedParentheses(key, value);
    }
}
