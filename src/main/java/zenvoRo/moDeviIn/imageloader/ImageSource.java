package zenvoRo.moDeviIn.imageloader;

import android.graphics.Bitmap;

/**
 * Abstract image source (could be network, file system, etc).
 */
public interface ImageSource {

	byte[] getBytes(String uri);

	Bitmap loadBitmap(String uri);
}
