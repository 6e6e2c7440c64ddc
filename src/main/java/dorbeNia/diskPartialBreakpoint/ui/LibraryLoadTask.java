/*
 * Runnable that passes the stored name to the static bitFlagQu.librEqu; because the call is
 * static, owner plays no part in it.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class LibraryLoadTask implements Runnable {
    final bitFlagQu owner;

    final String name;

    LibraryLoadTask(bitFlagQu owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        bitFlagQu.librEqu(name);
    }
}
