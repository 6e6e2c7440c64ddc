/*
 * Generic callback that receives either a typed result or an error code and message for a request.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.callback;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.RequestInfo;

public interface ResultListener<T> {
    void onResult(RequestInfo request, T result);

    void onError(RequestInfo request, int errorCode, String errorMessage);
}
