package zenvoRo.moDeviIn.gp6fxe.http;

/**
 * {@link ResponseBodyCallback} under the name {@link HttpUtil} uses for this call.
 */
class ResponseTextCallback extends ResponseBodyCallback {
    ResponseTextCallback(ResultListener listener) {
        super(listener);
    }
}
