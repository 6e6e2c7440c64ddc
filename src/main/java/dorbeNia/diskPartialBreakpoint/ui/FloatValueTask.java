package dorbeNia.diskPartialBreakpoint.ui;

/** On the game thread: hands a keyed progress value to the engine. */
class FloatValueTask implements Runnable {
    final String key;
    final int first;
    final int second;
    final float amount;
    final boolean last;

    FloatValueTask(String key, int first, int second, float amount, boolean last) {
        this.key = key;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.last = last;
    }

    @Override
    public void run() {
        createOp.liGl(key, first, second, amount, last);
    }
}
