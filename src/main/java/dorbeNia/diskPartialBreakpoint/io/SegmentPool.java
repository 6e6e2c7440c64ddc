package dorbeNia.diskPartialBreakpoint.io;

/**
 * Takes back segments that a buffer no longer holds. Nothing is pooled: a recycled segment is left to the collector.
 */
final class SegmentPool {
    private SegmentPool() {
    }

    static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        segment.pos = 0;
        segment.limit = 0;
    }
}
