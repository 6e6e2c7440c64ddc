package dorbeNia.diskPartialBreakpoint.io;

/**
 * A piece of a {@link Buffer}: readable bytes are {@code data[pos..limit)}; segments form a circular list.
 */
final class Segment {
    static final int SIZE = 8192;

    final byte[] data = new byte[SIZE];
    int pos;
    int limit;
    Segment next;
    Segment prev;

    /** Unlinks this segment and returns the one after it, or null if it was the only one. */
    Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** Links {@code segment} after this one and returns it. */
    Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
