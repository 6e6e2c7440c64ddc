/*
 * Wraps a Sink in RealBufferedSink, which gathers bytes in its own Buffer before passing them on.
 * Each write moves bytes into that buffer and then emits only complete segments, so a partial tail
 * segment waits for flush or close. Once closed, every operation except close, timeout and
 * toString throws IllegalStateException.
 */
package dorbeNia.diskPartialBreakpoint.io;

import java.io.IOException;

/**
 * Entry points of this package: {@link #buffer(Sink)} puts a buffer in front of a sink.
 */
public final class Okio {
    private Okio() {
    }

    public static BufferedSink buffer(Sink sink) {
        if (sink == null) throw new IllegalArgumentException("sink == null");
        return new RealBufferedSink(sink);
    }

    private static final class RealBufferedSink implements BufferedSink {
        private final Buffer buffer = new Buffer();
        private final Sink sink;
        private boolean closed;

        RealBufferedSink(Sink sink) {
            this.sink = sink;
        }

        @Override
        public Buffer buffer() {
            return buffer;
        }

        @Override
        public BufferedSink emitCompleteSegments() throws IOException {
            if (closed) throw new IllegalStateException("closed");
            // Example: 10000 bytes written into an empty buffer fill one 8192-byte segment and
            // leave 1808 in the tail, so 10000 - 1808 = 8192 bytes go out. A lone partial segment
            // leaves 0, and nothing is written.
            long byteCount = buffer.size;
            if (byteCount > 0) {
                Segment tail = buffer.head.prev;
                if (tail.limit < Segment.SIZE) byteCount -= tail.limit - tail.pos;
            }
            if (byteCount > 0) sink.write(buffer, byteCount);
            return this;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (closed) throw new IllegalStateException("closed");
            // readByteArray removes the bytes from source and throws if source holds fewer than
            // byteCount.
            buffer.write(source.readByteArray(byteCount));
            emitCompleteSegments();
        }

        @Override
        public void flush() throws IOException {
            if (closed) throw new IllegalStateException("closed");
            if (buffer.size > 0) sink.write(buffer, buffer.size);
            sink.flush();
        }

        @Override
        public void close() throws IOException {
            if (closed) return;
            // Both the final write and the sink's close are tried, and the first failure is kept.
            Throwable thrown = null;
            try {
                if (buffer.size > 0) sink.write(buffer, buffer.size);
            } catch (Throwable e) {
                thrown = e;
            }
            try {
                sink.close();
            } catch (Throwable e) {
                if (thrown == null) thrown = e;
            }
            // Set even after a failure, so a second close returns at once.
            closed = true;
            // The first failure is rethrown unwrapped, even a checked one.
            if (thrown != null) Util.sneakyRethrow(thrown);
        }

        @Override
        public Timeout timeout() {
            return sink.timeout();
        }

        @Override
        public String toString() {
            return "buffer(" + sink + ")";
        }
    }
}
