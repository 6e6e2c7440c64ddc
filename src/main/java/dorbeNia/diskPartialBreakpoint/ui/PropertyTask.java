/*
 * Captures a request id, status, header string and body array, then forwards them with owner.id to
 * owner.propertyBo when run. owner.id is read at run time, not at construction.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class PropertyTask implements Runnable {
    final qualifiedHar owner;

    final int requestId;

    final int status;

    final String headers;

    /**
     * The caller's array is stored as given, so later changes to it are visible when run executes.
     */
    final byte[] body;


    PropertyTask(qualifiedHar owner, int requestId, int status, String headers, byte[] body) {
        this.owner = owner;
        this.requestId = requestId;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void run() {
        owner.propertyBo(owner.id,
                requestId,
                status,
                headers,
                body);
    }
}
