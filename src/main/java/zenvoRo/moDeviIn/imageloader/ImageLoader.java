package zenvoRo.moDeviIn.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import priveTro.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.gp6fxe.crypto.CryptoHelper;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.BitmapTransforms;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.MemoryCache;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.BitmapDecoder;

/**
 * Core component for image loading. Is responsible for all processing tasks -
 * decoding, caching, building ImageViews.
 */
public class ImageLoader {

	private static Context appContext;
	private static ImageLoader instance;
	private MemoryCache memoryCache;
	private ImageSource source;
	public static ImageConfig config;

	Set<BitmapLoadTask> tasks;

	private ImageLoader(ImageConfig config, Context context) {
		ImageLoader.config = config;
		source = new CachedImageSource(ImageLoader.config, context);
		memoryCache = new MemoryCache(ImageLoader.config.memoryCacheSize);
		tasks = new HashSet<>();
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (null == instance) {
			instance = new ImageLoader(new ImageConfig(), context);
			appContext = context;
		}

		return instance;
	}

	/**
	 * Asynchronously display an image.
	 *
	 * @param view     {@code ImageView} to load image into
	 * @param imageKey image resource key (could be local file or link)
	 */
	public void display(View view, String imageKey) {
		if (true == config.showProgress) {
			showProgressAndLoad(view, imageKey);
		} else {
			loadIntoView(view, imageKey);
		}
	}

	/**
	 * Asynchronously display an image and optionally show progress during
	 * operation.
	 *
	 * @param view         {@code ImageView} to load image into
	 * @param imageKey     image resource key (could be local file or link)
	 * @param showProgress display progress
	 */
	public void displayWithProgress(View view, String imageKey, boolean showProgress) {
		boolean old = config.showProgress;
		config.showProgress = showProgress;
		if (true == showProgress) {
			showProgressAndLoad(view, imageKey);
		} else {
			loadIntoView(view, imageKey);
		}
		config.showProgress = old;
	}

	/**
	 * Asynchronously display an image with the given target size.
	 *
	 * @param view      {@code ImageView} to load image into
	 * @param imageKey  image resource key (could be local file or link)
	 * @param w         target width (in px)
	 * @param h         target height (in px)
	 */
	public void displayResized(View view, String imageKey, int w, int h) {
		int oldW = config.width, oldH = config.height;
		config.width = w;
		config.height = h;
		display(view, imageKey);
		config.width = oldW;
		config.height = oldH;
	}

	/**
	 * Asynchronously display an image.
	 *
	 * @param view     {@code ImageView} to load image into
	 * @param imageKey image resource key (could be local file or link)
	 * @param placeHolder - bitmap for display during loading
	 */
	public void displayWithPlaceholder(View view, String imageKey, Bitmap placeHolder) {
		Bitmap old = config.placeholder;
		config.placeholder = placeHolder;
		display(view, imageKey);
		config.placeholder = old;
	}

	/**
	 * Synchronous image loading with cache support.
	 *
	 * @param imageKey image resource key
	 * @return {@link Bitmap}
	 */
	public Bitmap fetchBitmap(String imageKey) {
		//at first - see cache
		Bitmap res = getCachedBitmap(imageKey);

		//no cached bitmap - lets decode and save to cache
		if (null == res) {
			res = decodeBitmap(imageKey, config.width, config.height);
			if (null != res && true == config.cacheEnabled) {
				cacheBitmap(imageKey, res);
				logEvent(StringDecoder.decodeHead((byte) -63, new byte[]{}, new byte[]{}) + imageKey);
			}
		}

		return res;
	}

	/**
	 * Synchronous bitmap caching.
	 *
	 * @param imageKey image resource key
	 * @param bm {@link Bitmap}
	 */
	public void cacheBitmap(String imageKey, Bitmap bm) {
		memoryCache.putBitmap(CryptoHelper.md5Hex(imageKey), bm);
	}

	/**
	 * Synchronous loading of a bitmap stored by the image source.
	 *
	 * @param imageKey image resource key
	 * @return {@link Bitmap}
	 */
	public Bitmap loadBitmap(String imageKey) {
		return source.loadBitmap(imageKey);
	}

	/**
	 * Synchronous bitmap retrieval from cache.
	 *
	 * @param imageKey image resource key
	 * @return {@link Bitmap}, if found in cache, OR null
	 */
	public Bitmap getCachedBitmap(String imageKey) {
		return memoryCache.getBitmap(CryptoHelper.md5Hex(imageKey));
	}

	/**
	 * Enable/disable in-memory cache.
	 *
	 * @param flag the new value of cache flag
	 */
	public void setCacheEnabled(boolean flag) {
		config.cacheEnabled = flag;
	}

	/**
	 * Enable/disable disk cache.
	 * @param flag new disk cache value
	 */
	public void setDiskCacheEnabled(boolean flag) {
		config.diskCacheEnabled = flag;
	}

	/**
	 * Set configuration for following image operations. Best set up as early as
	 * possible, pref. on app startup.
	 *
	 * @param config the configuration
	 */
	public void setConfig(ImageConfig config) {
		ImageLoader.config = config;
		if (source instanceof CachedImageSource) {
			source = new CachedImageSource(config, appContext);
		}
		memoryCache = new MemoryCache(config.memoryCacheSize);
	}

	/**
	 * Set width and height params of source images.<br/>
	 * <p/>
	 * Affects all image operations.
	 *
	 * @param width  the new image width (in px)
	 * @param height the new image height (in px)
	 */
	public void setDimensions(int width, int height) {
		config.width = width;
		config.height = height;
	}

	/**
	 * Set {@link ImageSource} for reading images from.
	 *
	 * @param source the new down loader
	 */
	public void setSource(ImageSource source) {
		this.source = source;
	}

	/**
	 * Display supplied bitmap in image view.
	 *
	 * @param target
	 *            the target image view
	 * @param bm
	 *            the bitmap to display
	 */
	public void showBitmap(ImageView target, Bitmap bm) {
		target.setImageBitmap(bm);
	}

	/**
	 * Display supplied bitmap as rounded.
	 *
	 * @param target
	 *            the target image view
	 * @param bm
	 *            the bitmap to display
	 */
	public void showRounded(ImageView target, Bitmap bm, int desiredSize) {
		Bitmap corner = BitmapTransforms.round(desiredSize, bm);
		target.setImageBitmap(corner);
	}

	/**
	 * Sets memory cache size in Kb.
	 *
	 * @param sizeKb the new memory cache size
	 */
	public void setMemoryCacheSize(int sizeKb) {
		config.memoryCacheSize = sizeKb;
		memoryCache = new MemoryCache(sizeKb);
	}

	/**
	 * Sets cache folder name.
	 *
	 * @param name the new cache name
	 */
	public void setCacheName(String name) {
		config.cacheName = name;
	}

	/**
	 * Cancels all background loading.
	 */
	public void cancelAll() {
		for (BitmapLoadTask t : tasks) {
			t.cancel(true);
		}
		tasks.clear();
	}

	/**
	 * Set image loading placeholder.
	 *
	 * @param bitmap {@link Bitmap}
	 */
	public void setPlaceholder(Bitmap bitmap) {
		config.placeholder = bitmap;
	}
	/////////        Utilities          /////////////

	private void notifyLoadStart(View view) {
		ImageLoadListener l = config.listener;
		if (null != l) {
			l.onLoadStart(view);
		}
	}

	final void notifyImageShown(View view) {
		ImageLoadListener l = config.listener;
		if (null != l) {
			l.onImageShown(view);
		}
	}

	private void loadIntoView(View view, String imageKey) {
		notifyLoadStart(view);
		Bitmap cached = getCachedBitmap(imageKey);
		if (null != cached) {
			applyBitmap(view, cached);
			notifyImageShown(view);
			logEvent(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -63) + imageKey);
			removeProgressBar(view, imageKey, config.showProgress);
		} else {
			applyBitmap(view, config.placeholder);
			BitmapLoadTask t = new BitmapLoadTask(this, view, imageKey);
			tasks.add(t);
			t.execute();
		}
	}

	final void removeProgressBar(View view, String imageKey, boolean showProgress) {
		if (true == showProgress) {
			try {
				ViewGroup parent = (ViewGroup) view.getParent();
				View v = parent.findViewWithTag(imageKey);
				parent.removeView(v);
			} catch (ClassCastException cce) {
				//ignore
			} finally {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	final void applyBitmap(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			ImageView iv = (ImageView) view;
			iv.setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	final void logEvent(String msg) {
		Logger.warn(msg);
	}

	private void showProgressAndLoad(View view, String imageKey) {
		ProgressBar pb = new ProgressBar(view.getContext());

		try {
			//prevent of duplicate progress bar adding
			ViewGroup parent = (ViewGroup) view.getParent();

			View indicator = parent.findViewWithTag(imageKey);

			if (indicator instanceof ProgressBar) {
				return;
			}

			for (int i = 0; i < parent.getChildCount(); i++) {
				if (view.equals(parent.getChildAt(i))) {
					parent.addView(pb, i);
					break;
				}
			}

			//to prevent duplicate indicator for same view
			pb.setTag(imageKey);

			view.setVisibility(View.GONE); //hide view while loading
		} catch (ClassCastException cece) {
			//ignore - no indicator in this case
		}

		loadIntoView(view, imageKey);
	}

	public Bitmap decodeBitmap(String imageKey, int width, int height) {
		byte[] bytes = source.getBytes(imageKey);
		Bitmap bm = null;

		if (null != bytes) {
			bm = BitmapDecoder.decodeSampled(bytes, 0, bytes.length,
					width, height);
		}
		return bm;
	}
}
