/*
 * Compresses bytes written to it with a java.util.zip.Deflater and writes the output into a
 * buffered downstream sink. write hands each source segment to the deflater, and deflate drains
 * compressed bytes straight into the downstream buffer's tail segment. flush does a sync flush so
 * everything written so far can be decompressed. close finishes the stream, ends the deflater and
 * closes the downstream sink, so the deflater belongs to this sink.
 */
package dorbeNia.diskPartialBreakpoint.io;

import priveTro.StringDecoder;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * 使用 Deflater 压缩写入数据的 Sink 实现。
 */
public final class DeflaterSink implements Sink {
    private final BufferedSink sink;
    private final Deflater deflater;
    private boolean closed;

    /**
     * Wraps the plain sink in a buffer so deflate can write directly into its segments.
     */
    public DeflaterSink(Sink sink, Deflater deflater) {
        this(Okio.buffer(sink), deflater);
    }

    /**
     * Throws IllegalArgumentException up front for a null sink or deflater.
     */
    DeflaterSink(BufferedSink sink, Deflater deflater) {
        if (sink == null) throw new IllegalArgumentException(StringDecoder.decodeMiddle(new byte[]{}, (byte) -107, new byte[]{}));
        if (deflater == null) {
            throw new IllegalArgumentException(StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) -107));
        }
        this.sink = sink;
        this.deflater = deflater;
    }

    @IgnoreJRERequirement
    private void deflate(boolean syncFlush) throws IOException {
        Buffer buffer = sink.buffer();
        while (true) {
            // Loops until the deflater yields nothing and wants more input. A zero result while
            // input is still pending goes round again with a segment that has room.
            Segment s = buffer.writableSegment(1);

            // The compressed output may be larger than the input.
            int deflated = syncFlush
                    ? deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit, Deflater.SYNC_FLUSH)
                    : deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit);

            if (deflated > 0) {
                // Bytes landed directly in the segment's array, so limit and the buffer size are
                // advanced by hand before full segments go downstream.
                s.limit += deflated;
                buffer.size += deflated;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A tail segment that never received bytes is unlinked and returned to the pool
                // rather than left empty in the buffer.
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Util.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            Segment head = source.head;
            // Only the head segment's readable bytes go in at once. For example, 100 readable
            // bytes with byteCount 250 feeds 100 now and the rest from later segments.
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, toDeflate);

            // Deflate those bytes into sink.
            deflate(false);

            // Mark those bytes as read.
            source.size -= toDeflate;
            // Input is marked consumed only after deflate returns, because the deflater reads
            // head.data in place. A drained head is unlinked and recycled.
            head.pos += toDeflate;
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }

            byteCount -= toDeflate;
        }
    }

    @Override
    public void flush() throws IOException {
        deflate(true);
        sink.flush();
    }

    void finishDeflater() throws IOException {
        deflater.finish();
        deflate(false);
    }

    @Override
    public void close() throws IOException {
        if (closed) return;

        // Emit deflated data to the underlying sink. If this fails, we'll still try
        // to clean up the deflater.
        Throwable thrown = null;
        try {
            finishDeflater();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        // Set even when a step failed, so a second close returns at once instead of ending the
        // deflater twice. The first failure is rethrown below.
        closed = true;

        if (thrown != null) Util.sneakyRethrow(thrown);
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public String toString() {
        return StringDecoder.decode((byte) -107, new byte[]{}, new byte[]{}) + sink + StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) -107);
    }
}
