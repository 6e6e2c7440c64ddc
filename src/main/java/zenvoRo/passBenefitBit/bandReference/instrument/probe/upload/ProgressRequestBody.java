/*
 * RequestBody wrapper that delegates type and length to the inner body but routes its bytes
 * through a ProgressSink, so the listener is called as the body is written.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.upload;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;

    final RangeListener listener;

    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody body, RangeListener listener){

        this.body = body;

        this.listener = listener;
    }

    private Sink wrapSink(Sink sink){

        return new ProgressSink(this, sink);
    }

    @Override public MediaType contentType() {

        return body.contentType();
    }

    @Override public long contentLength() throws IOException {

        return body.contentLength();
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {

        // A new wrapper is built on each writeTo, so a repeated write starts a new ProgressSink
        // with its counts at zero.
        bufferedSink = Okio.buffer(wrapSink(sink));

        // Without this flush, bytes still held in the buffer would not reach the sink or the
        // listener.
        body.writeTo(bufferedSink);
        //必须调用flush
        bufferedSink.flush();
    }
}
