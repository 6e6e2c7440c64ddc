package dorbeNia.diskPartialBreakpoint.network;

import okhttp3.Call;

/**
 * A request of the engine's HTTP client that has not finished yet: its call (null if it could not be made), to cancel it.
 */
public final class PendingRequest {
    private final Call call;

    public PendingRequest(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
