package zenvoRo.moDeviIn.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import priveTro.StringDecoder;

/**
 * Container class for all configurations, used by all components of Image
 * Loader.
 * <p/>
 */
@SuppressLint("NamingConventionWarning")
public final class ImageConfig {
	public static final int UNLIMITED_SIZE = Integer.MAX_VALUE;
	/**
	 * Default <b>true</b>
	 */
	public final boolean recycleBitmaps = true;
	/**
	 * Network timeout.<br/>
	 * <p/>
	 * Default value is <b>5 sec</b>
	 */
	public int timeoutMillis = 5 * 1000;
	/**
	 * Image width.<br/>
	 * <p/>
	 * Default value is 300px
	 */
	public int width = 300;
	/**
	 * Image height.<br/>
	 * <p/>
	 * Default value is 290px
	 */
	public int height = 290;
	/**
	 * Display loading progress<br/>
	 * <p/>
	 * Default value is <b>false</b>
	 */
	public boolean showProgress = false;
	/**
	 * Enable/disable in-memory cache<br/>
	 * <p/>
	 * Default value is <b>true</b>
	 */
	public boolean cacheEnabled = true;
	/**
	 * Disk cache name<br/>
	 * <p/>
	 */
	public String cacheName = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 103);
	/**
	 * Enable/disable disk cache for images<br/>
	 * <p/>
	 * Default value is <b>true</b>
	 */
	public boolean diskCacheEnabled = true;
	/**
	 * Disk cache size <br/>
	 * <p/>
	 * Default value is <b>10Mb</b>
	 */
	public int diskCacheSize = 10 * 1024 * 1024;
	/**
	 * Memory cache size <br/>
	 * <p/>
	 * Default value is <b>max heap size in Kb</b>
	 */
	public int memoryCacheSize;
	/**
	 * {@code ImageLoadListener} implementation instance<br/>
	 * <p/>
	 */
	public ImageLoadListener listener;
	/**
	 * Placeholder for image loading.<br/>
	 * <p/>
	 */
	public Bitmap placeholder;

	public ImageConfig() {
		memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
	}
}
