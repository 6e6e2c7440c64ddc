/*
 * Reads go straight to the file named by the key and return null when it is absent or unreadable,
 * and each putBitmap writes a PNG and then trims. Trim counts only files whose names are 32 hex
 * characters, so other files in the folder neither count toward the limit nor get deleted. It
 * removes the least recently modified files first.
 */
package zenvoRo.moDeviIn.resources.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Bitmaps stored as PNG files under the app's cache folder, one file per key (an md5 hex string); when the files
 * pass the size limit, the oldest are deleted.
 */
public class DiskCache {
    private static final String TAG = DiskCache.class.getSimpleName();

    private final File directory;
    private final long maxBytes;

    public DiskCache(String name, int maxBytes, Context context) {
        // The folder is only created on the first write, so reads before that just find no file.
        this.directory = new File(context.getCacheDir(), name);
        this.maxBytes = maxBytes;
    }

    public byte[] getBytes(String key) {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    public Bitmap getBitmap(String key) {
        File file = new File(directory, key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(directory, key))) {
            // PNG is lossless, so the quality value of 100 is ignored; a failed write is logged
            // and trim still runs.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
        }
        trim();
    }

    /** Deletes the oldest entries until the entries fit in the size limit. */
    private void trim() {
        File[] files = directory.listFiles((dir, name) -> name.matches("[0-9a-fA-F]{32}"));
        // A null list means the folder is missing or unreadable, so nothing is trimmed.
        if (files == null) {
            return;
        }
        List<File> entries = new ArrayList<>();
        long total = 0;
        for (File f : files) {
            entries.add(f);
            total += f.length();
        }
        Collections.sort(entries, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        // Example: with a limit of 100 and files of 60 then 50 bytes, the total is 110. Deleting
        // the older 60-byte file leaves 50, so the loop stops.
        for (int i = 0; total > maxBytes && i < entries.size(); i++) {
            total -= entries.get(i).length();
            entries.get(i).delete();
        }
    }
}
