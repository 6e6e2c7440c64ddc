package zenvoRo.moDeviIn.gp6fxe.http;

/**
 * {@link ResponseBodyCallback} under the name {@link HttpUtil} uses for this call.
 */
class ResponseStringCallback extends ResponseBodyCallback {
    ResponseStringCallback(ResultListener listener) {
        super(listener);
    }
}
