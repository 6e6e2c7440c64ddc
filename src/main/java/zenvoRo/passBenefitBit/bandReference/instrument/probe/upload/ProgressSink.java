/*
 * Forwards each write to the delegate, then reports the running byte count and the total to the
 * outer body's listener.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.upload;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

class ProgressSink extends ForwardingSink {

    final ProgressRequestBody outer;

    long totalBytes = 0L;

    long bytesWritten = 0L;

    ProgressSink(ProgressRequestBody outer, Sink delegate) {

        super(delegate);

        this.outer = outer;
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {

        super.write(source, byteCount);

        // The total is fetched on the first write; if the length is 0, it is read again on each
        // write.
        if (totalBytes == 0) {
            totalBytes = outer.contentLength();
        }

        bytesWritten += byteCount;

        outer.listener.onRange(bytesWritten, totalBytes);
    }
}
