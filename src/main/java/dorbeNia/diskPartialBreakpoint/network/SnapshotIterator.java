/*
 * Walks the snapshots of cache.diskCache and yields the first line of stream 0 of each one as a
 * string. hasNext prefetches one string into nextString, and next hands it out and enables remove.
 * remove deletes the entry that the underlying snapshot iterator last returned.
 */
package dorbeNia.diskPartialBreakpoint.network;

import priveTro.StringDecoder;

import okhttp3.internal.cache.DiskLruCache.Snapshot;
import okio.Okio;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

class SnapshotIterator implements Iterator<String> {
    final Cache cache;

    final Iterator<Snapshot> entries;

    /**
     * Holds the prefetched string between hasNext and next; null means nothing is buffered.
     */
    @Nullable String nextString;

    boolean canRemove;

    /**
     * The snapshot iterator is obtained at construction, and that call may throw IOException
     * before any iteration starts.
     */
    SnapshotIterator(Cache cache) throws IOException {
        this.cache = cache;
        this.entries = cache.diskCache.snapshots();
    }

    @Override
    public boolean hasNext() {
        if (nextString != null) {
            return true;
        }

        // Advancing the snapshot iterator below moves its current entry, so remove after this
        // point would delete the wrong entry; resetting canRemove blocks that.
        canRemove = false;
        while (entries.hasNext()) {
            Snapshot entry = entries.next();

            try {
                // readUtf8LineStrict throws EOFException when the data has no line terminator, so
                // such entries are skipped like any other failed read.
                nextString = Okio.buffer(entry.getSource(0)).readUtf8LineStrict();
                return true;
            } catch (IOException ignored) {
            } finally {
                // Every snapshot is closed once read, whether or not the read succeeded, so the
                // returned string no longer depends on the open entry.
                entry.close();
            }
        }

        return false;
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException(StringDecoder.decodeKeyFirst((byte) -73,
                new byte[]{},
                new byte[]{}));
        entries.remove();
    }

    @Override
    public String next() {
        if (!hasNext()) throw new NoSuchElementException();
        // The buffer is cleared so that the next hasNext call fetches a fresh entry instead of
        // returning the same string again.
        String result = nextString;
        nextString = null;
        canRemove = true;
        return result;
    }
}
