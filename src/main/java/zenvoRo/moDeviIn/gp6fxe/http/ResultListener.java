package zenvoRo.moDeviIn.gp6fxe.http;

/**
 * Receives the body of an asynchronous HTTP call, or its error: the HTTP status, or -1 when no response came.
 */
public interface ResultListener {
    void onSuccess(String body);

    void onError(int code, String message);
}
