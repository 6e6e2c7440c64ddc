/*
 * Holds the executor, application context, download directory and custom-executor flag copied from
 * a ConfigBuilder. It also supplies the static directory lookup that the builder uses as its
 * default. resolveDirectory prefers a named folder under the app's external downloads directory
 * when external storage reports the expected state and the storage permission is granted.
 * Otherwise, or when that folder cannot be created, it falls back to the cache directory.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import priveTro.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig {

    public static File resolveDirectory(Context context, String folderName) {
        File downloadDirectory = null;
        boolean mExternalStorageAvailable = StringDecoder.decodeMidByte(new byte[]{}, (byte) -110, new byte[]{}).equals(Environment.getExternalStorageState());


        // 检查存储权限
        if (mExternalStorageAvailable && hasStoragePermission(context)) {
            downloadDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
        }

        // 区分目录不存在和创建失败的情况
        if (downloadDirectory != null) {
            if (!downloadDirectory.exists()) {
                // 目录不存在，尝试创建
                boolean created = downloadDirectory.mkdirs();
                if (!created) {
                    // 创建失败，使用缓存目录
                    downloadDirectory = context.getCacheDir();
                }
            }
        } else {
            // 没有外部存储权限或不可用
            downloadDirectory = context.getCacheDir();
        }


        return downloadDirectory;
    }

    /**
     * 检查是否有存储权限
     */
    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(StringDecoder.decodeTailByte(new byte[]{}, new byte[]{}, (byte) -110))
                == PackageManager.PERMISSION_GRANTED;
    }


    private static final String TAG = "";
    private final Executor executor;
    private final Context context;
    private final File directory;  // 关键变量，下载的路径
    private final boolean customExecutor;

    static String getTag() {
        return TAG;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    /**
     * This constructor is package-private, so instances come from ConfigBuilder.build(), which
     * runs fillDefaults first and thereby fills the executor and directory.
     */
    DownloadConfig(ConfigBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.directory = builder.directory;
    }
}
