package dorbeNia.diskPartialBreakpoint.ui;

import dorbeNia.diskPartialBreakpoint.network.PendingRequest;

/**
 * Closes a {@link qualifiedHar} client: its unfinished requests are cancelled and dropped, so none reports back.
 */
class ClientCloseTask implements Runnable {
    final qualifiedHar owner;

    ClientCloseTask(qualifiedHar owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (PendingRequest request : owner.pendingRequests.values()) {
            request.cancel();
        }
        owner.pendingRequests.clear();
    }
}
