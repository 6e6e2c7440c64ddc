package zenvoRo.moDeviIn.gp6fxe.http;

/**
 * {@link ResponseBodyCallback} under the name {@link HttpUtil} uses for this call.
 */
class ResponseStringHandler extends ResponseBodyCallback {
    ResponseStringHandler(ResultListener listener) {
        super(listener);
    }
}
