package dorbeNia.diskPartialBreakpoint.ui;

/** On the game thread: hands a keyed update with its flags to the engine. */
class FlaggedValueTask implements Runnable {
    final String key;
    final int first;
    final int second;
    final boolean flag;
    final float amount;
    final boolean last;

    FlaggedValueTask(String key, int first, int second, boolean flag, float amount, boolean last) {
        this.key = key;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.amount = amount;
        this.last = last;
    }

    @Override
    public void run() {
        createOp.enumeratorsScreenLin(key, first, second, flag, amount, last);
    }
}
