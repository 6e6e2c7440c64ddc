package dorbeNia.diskPartialBreakpoint.ui;

/** On the game thread: hands a keyed value to the engine. */
class ValueTask implements Runnable {
    final String key;
    final int value;

    ValueTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        createOp.proceduralSub(key, value);
    }
}
