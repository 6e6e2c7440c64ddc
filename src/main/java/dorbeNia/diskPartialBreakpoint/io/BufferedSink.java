package dorbeNia.diskPartialBreakpoint.io;

import java.io.IOException;

/**
 * A {@link Sink} with a buffer of its own in front of the sink it writes to.
 */
public interface BufferedSink extends Sink {
    Buffer buffer();

    /** Writes the buffer's full segments to the underlying sink and keeps the partial tail. */
    BufferedSink emitCompleteSegments() throws IOException;
}
