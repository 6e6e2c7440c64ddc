/*
 * File and stream helpers for reading assets, files and streams into strings or bytes, for writing
 * bytes, copying files and saving bitmaps, and for resolving content Uris and app-specific
 * external directories. The read and write paths share closeAll for cleanup. Most of them turn
 * open or IO failures into RuntimeException, though readStreamToString, readStreamToBytes and
 * createFile drop some errors. getExternalDir is the base for getExternalDirPath and createFile.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import priveTro.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {
    public static String readAsset(Context context, String fileName) {
        InputStream is = null;
        // A failure to open the asset is rethrown with the class and asset name, while read errors
        // inside readStreamToString are dropped.
        try {
            is = context.getResources().getAssets().open(fileName);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 97) + fileName + StringDecoder.decode((byte) 97, new byte[]{}, new byte[]{}));
        }
        return readStreamToString(is);
    }
    /**
     * Ambil real path (package path) dari Uri
     */
    @SuppressLint("NewApi")
    public static File getPathFromUri(Activity activity, Uri contentUri) {
        // The projection is empty, and getColumnIndexOrThrow throws IllegalArgumentException when
        // the cursor lacks the requested column.
        String[] proj = new String[]{};
        String path = "";
        Cursor cursor = null;
        // Below Honeycomb, managedQuery hands the cursor to the Activity, so it is not closed
        // here. From Honeycomb on, loadInBackground runs the query on the calling thread and the
        // cursor is closed by hand.
        if(DeviceUtils.sdkInt() < Build.VERSION_CODES.HONEYCOMB)   {
            cursor = activity.managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode((byte) 97, new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            path = cursor.getString(column_index) ;
        }else{
            CursorLoader loader = new CursorLoader(activity, contentUri, proj, null, null, null);
            cursor = loader.loadInBackground();
            int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode((byte) 97, new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        }
        // A null column value would make new File(null) throw NullPointerException.
        return new File(path);
    }
    /**
     * Baca file ke string
     */
    public static String readFileToString(final String fileName) {
        FileInputStream fis = null;
        try {
            // An open failure becomes a RuntimeException, and reading then goes through the same
            // path as readAsset.
            fis = new FileInputStream(fileName);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.decode((byte) 97, new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode((byte) 97, new byte[]{}, new byte[]{}));
        }

        return readStreamToString(fis);
    }

    public static File getExternalDir(final String folderName) {
        // getExternalFilesDir(null) gives the app's own external directory, and the built path
        // ends with a separator.
        String filePath = AppConfig.getAppContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + folderName + File.separator;
        File f = new File(filePath);
        // The result of mkdirs is ignored, so the returned File may not exist yet.
        f.mkdirs();
        return f;
    }
    /**
     * Accepts nulls and an empty or null array, so callers can pass streams that were never
     * opened.
     */
    public static void closeAll(Closeable... closeable) {
        if (closeable != null && closeable.length > 0) {
            for (Closeable io : closeable) {
                if (io != null) {
                    try {
                        io.close();
                    } catch (IOException e) {
                        // The first close failure is rethrown at once, so closeables later in the
                        // argument list are left open.
                        throw new RuntimeException(FileUtils.class.getClass().getName(), e);
                    }
                }
            }
        }
    }

    public static void writeBytesToFile(byte[] bytes, String fileDir, String fileName) {
        File dir = new File(fileDir);
        dir.mkdirs();
        File file = new File(fileDir, fileName);
        InputStream ins = new ByteArrayInputStream(bytes);
        // Bytes are written only when the target is absent. An existing file is left untouched,
        // and nothing tells the caller the write was skipped.
        if(!file.exists()){
            OutputStream os = null;
            try{
                file.createNewFile();
                os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies through a 1 KB buffer until read returns -1. The finally block closes
                // both streams, and closeAll skips os when it was never created.
                while (-1 != (len =ins.read(buffer ))) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            }catch(Exception e){
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            }finally {
                closeAll(ins, os);
            }
        }
    }

    public static boolean isExternalStorageAvailable() {
        // The constant goes first, so equals is never called on a null state.
        return StringDecoder.decode(new byte[]{}, (byte) 97, new byte[]{}).equals(Environment.getExternalStorageState());
    }
    /**
     * Baca stream ke string
     */
    public static String readStreamToString(InputStream is) {
        if(is == null) {
            return null;
        }
        BufferedReader br = null;
        StringBuilder sb = null;
        try {
            // InputStreamReader uses the default charset, and readLine strips terminators, so the
            // lines are joined with no separator: "a\nb" becomes "ab".
            br = new BufferedReader(new InputStreamReader(is));
            sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
        } finally {
            // The stream is closed even after a read error, in which case the text gathered so far
            // is returned.
            closeAll(is);
        }
        return sb != null ? sb.toString() : null;
    }
    /**
     * Copy a file through file channels
     */
    public static void copyFile(File srcFile, File descFile) {
        // A missing source or a null destination returns quietly without copying.
        if (srcFile == null || !srcFile.exists()) {
            return;
        }
        if (descFile == null) {
            return;
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing destination, so its old content is replaced.
            if (!descFile.exists()) {
                descFile.createNewFile();
            }

            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(descFile);
            // Both streams are closed in finally whether or not the transfer succeeds.
            transferChannel(fis, fos);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeAll(fis, fos);
        }
    }
    public static String getExternalDirPath(final String folderName) {
        return getExternalDir(folderName).getAbsolutePath();
    }
    public static File createFile(final String folderName, final String fileName) {
        File path = new File(FileUtils.getExternalDirPath(folderName) + File.separator + fileName);
        try {
            // The IOException is dropped, and createNewFile returns false for an existing file, so
            // the File is returned in either case.
            path.createNewFile();
        } catch (IOException e) {
        }
        return path;
    }
    /**
     * Baca stream ke byte array
     */
    public static final byte[] readStreamToBytes(InputStream inputStream) {
        if(inputStream == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int rc = 0;
        try {
            // Reads 100-byte chunks while read returns a positive count. An IOException stops
            // reading and returns the bytes gathered so far, and the stream is not closed here.
            while ((rc = inputStream.read(buffer, 0, 100)) > 0) {
                baos.write(buffer, 0, rc);
            }
        } catch (IOException e) {
        }
        return baos.toByteArray();
    }
    public static void transferChannel(FileInputStream fis, FileOutputStream fos) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        inChannel = fis.getChannel();
        outChannel = fos.getChannel();
        //inChannel.size() --> retrieves the current size of this channel's file
        //returns the number of bytes trasferred
        inChannel.transferTo(0, inChannel.size(), outChannel);
    }
    public static boolean saveBitmapAsPng(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        BufferedOutputStream bos = null;
        try {
            // An 8 KB buffer sits over the file stream, and a missing or unwritable path lands in
            // the FileNotFoundException branch.
            bos = new BufferedOutputStream(new FileOutputStream(path), 8 * 1024);
            // PNG is lossless, so Bitmap.compress ignores the quality value 70.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            closeAll(bos);
        }
    }
}
