package dorbeNia.diskPartialBreakpoint.ui;

/**
 * Hands the engine the progress of a response body: bytes read so far, the total (-1 if unknown), the last chunk.
 */
class ProgressTask implements Runnable {
    final qualifiedHar owner;
    final int requestId;
    final long bytesRead;
    final long total;
    final long chunk;

    ProgressTask(qualifiedHar owner, int requestId, long bytesRead, long total, long chunk) {
        this.owner = owner;
        this.requestId = requestId;
        this.bytesRead = bytesRead;
        this.total = total;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        owner.collPr(owner.id, requestId, bytesRead, total, chunk);
    }
}
