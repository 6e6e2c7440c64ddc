package dorbeNia.diskPartialBreakpoint.io;

/**
 * Bytes held in a circular list of {@link Segment}s: written at the tail, read from the head.
 */
public final class Buffer {
    Segment head;
    long size;

    public long size() {
        return size;
    }

    /** The tail segment if it has room for {@code minimumCapacity} bytes, else a new tail. */
    Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    public Buffer write(byte[] source) {
        int offset = 0;
        while (offset < source.length) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(source.length - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += source.length;
        return this;
    }

    /** Removes and returns the first {@code byteCount} bytes. */
    public byte[] readByteArray(long byteCount) {
        Util.checkOffsetAndCount(size, 0, byteCount);
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment s = head;
            int toCopy = Math.min(result.length - offset, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, result, offset, toCopy);
            offset += toCopy;
            s.pos += toCopy;
            if (s.pos == s.limit) {
                head = s.pop();
                SegmentPool.recycle(s);
            }
        }
        size -= byteCount;
        return result;
    }
}
