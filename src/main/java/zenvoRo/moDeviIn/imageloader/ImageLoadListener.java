package zenvoRo.moDeviIn.imageloader;

import android.view.View;

/**
 * Optional listener for image loading progress and completion.
 */
public abstract class ImageLoadListener {

	public void onLoadError(String imageKey, String errorMessage) {
	}

	public void onImageShown(View view) {
	}

	public void onLoadStart(View view) {
	}
}
