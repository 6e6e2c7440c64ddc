package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.ResultListener;

/**
 * The listener of {@link RequestManager#executeSync}: keeps the parsed value; an error leaves it null.
 */
class SyncResultHolder implements ResultListener<Object> {
    final RequestManager manager;
    private Object result;

    SyncResultHolder(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(RequestInfo request, Object result) {
        this.result = result;
    }

    @Override
    public void onError(RequestInfo request, int errorCode, String errorMessage) {
    }

    public Object getResult() {
        return result;
    }
}
