package dorbeNia.diskPartialBreakpoint.ui;

/**
 * Finishes a request of a {@link qualifiedHar} client that got no response: status 0, no headers, no body.
 */
class FailureTask implements Runnable {
    final qualifiedHar owner;
    final int requestId;

    FailureTask(qualifiedHar owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        owner.onRequestDone(requestId, 0, null, null);
    }
}
