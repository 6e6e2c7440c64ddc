package dorbeNia.diskPartialBreakpoint.ui;

import dorbeNia.diskPartialBreakpoint.network.PendingRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request of a {@link qualifiedHar} client: a GET, or a POST of {@code body} when there is one, with the
 * given "Name: value" header lines. The body is read in chunks with progress to the engine; the status, the response
 * headers and the body then finish the request.
 */
class EnqueueTask implements Runnable, Callback {
    final String body;
    final String url;
    final qualifiedHar owner;
    final String[] headers;
    final int requestId;

    EnqueueTask(String body, String url, qualifiedHar owner, String[] headers, int requestId) {
        this.body = body;
        this.url = url;
        this.owner = owner;
        this.headers = headers;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        Call call = null;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                Headers.Builder lines = new Headers.Builder();
                for (String line : headers) {
                    lines.add(line);
                }
                builder.headers(lines.build());
            }
            if (body != null) {
                builder.post(RequestBody.create(body, null));
            }
            call = owner.client.newCall(builder.build());
        } catch (IllegalArgumentException e) {
            // a url or header line okhttp refuses: the request fails like an unreachable one
        }
        owner.pendingRequests.put(requestId, new PendingRequest(call));
        if (call == null) {
            qualifiedHar.postFailure(owner, requestId);
        } else {
            call.enqueue(this);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        qualifiedHar.postFailure(owner, requestId);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody responseBody = response.body()) {
            long total = responseBody.contentLength();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = responseBody.byteStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
                owner.reportProgress(requestId, out.size(), total, n);
            }
            owner.onRequestDone(requestId, response.code(), response.headers().toString(), out.toByteArray());
        } catch (IOException e) {
            qualifiedHar.postFailure(owner, requestId);
        }
    }
}
