package zenvoRo.moDeviIn.gp6fxe.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands an okhttp call's outcome to a {@link ResultListener}: the body of a 2xx response, else the status and message.
 */
class ResponseBodyCallback implements Callback {
    final ResultListener listener;

    ResponseBodyCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                listener.onSuccess(body.string());
            } else {
                listener.onError(response.code(), response.message());
            }
        }
    }
}
