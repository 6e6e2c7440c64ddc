/*
 * Loads one image for a view off the UI thread and hands the result back to the owning
 * ImageLoader. doInBackground decodes through owner.decodeBitmap. onPostExecute caches the bitmap
 * in memory when enabled, notifies the listener, and applies a resized copy only if the view still
 * carries this key. Each finished task removes itself from owner.tasks.
 */
package zenvoRo.moDeviIn.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.common.BackgroundTask;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.BitmapTransforms;

/**
 * Background task for loading bitmap (either from disk or download).
 */
class BitmapLoadTask extends BackgroundTask<Void, Void, Bitmap> {

	private String imageKey;
	private View targetView;
	private boolean showProgress;
	private int width, height;

	final ImageLoader owner;

	public BitmapLoadTask(ImageLoader imageLoader, View view, String imageKey) {
		this.owner = imageLoader;
		this.targetView = view;
		this.imageKey = imageKey;
		// Config values are copied here because displayWithProgress and displayResized restore
		// their temporary overrides right after the task starts.
		this.showProgress = ImageLoader.config.showProgress;
		this.width = ImageLoader.config.width;
		this.height = ImageLoader.config.height;

		// Tagging the view lets onPostExecute see whether a newer load has since claimed it.
		targetView.setTag(imageKey);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		//at first see in local storage
		return owner.decodeBitmap(imageKey, width, height);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);

		if (null != bitmap) {
			if (true == ImageLoader.config.cacheEnabled) {
				owner.cacheBitmap(imageKey, bitmap);
			}
			owner.notifyImageShown(targetView);
			owner.logEvent(StringDecoder.decodeMid(new byte[]{}, (byte) -118, new byte[]{}) + imageKey);

			// A reused view tagged with another key keeps its current image, so late results
			// cannot overwrite it.
			if (true == imageKey.equals(targetView.getTag())) {
				Bitmap bm = BitmapTransforms.resize(bitmap, width, height);
				owner.applyBitmap(targetView, bm);
				owner.removeProgressBar(targetView, imageKey, showProgress);
			}
		} else if (true == imageKey.equals(targetView.getTag())) {
			owner.removeProgressBar(targetView, imageKey, showProgress);
		}
		// Runs on success and failure alike, so cancelAll only sees tasks still pending.
		owner.tasks.remove(this);
	}
}
