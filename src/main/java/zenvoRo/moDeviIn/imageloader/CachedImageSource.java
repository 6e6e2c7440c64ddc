/*
 * Supplies raw image bytes for a URI. It first looks in a disk cache keyed by the URI's MD5 hex,
 * then downloads over HTTP or reads a local file, depending on the URI's prefix. A fresh read is
 * decoded down-sampled to config.width/height and stored in the disk cache as a bitmap, which
 * loadBitmap reads back under the same key. Failures go to the config listener's onLoadError, and
 * the caller gets null.
 */
package zenvoRo.moDeviIn.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import priveTro.StringDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.gp6fxe.crypto.FileUtils;
import zenvoRo.moDeviIn.resources.crypto.TextPatterns;
import zenvoRo.moDeviIn.gp6fxe.crypto.CryptoHelper;
import zenvoRo.moDeviIn.resources.common.DiskCache;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.BitmapDecoder;

/**
 * File system and network image source with simple disk cache support.
 */
public class CachedImageSource implements ImageSource {

	private ImageConfig config;
	private DiskCache diskCache;

	public CachedImageSource(ImageConfig config, Context context) {
		this.config = config;
		diskCache = new DiskCache(config.cacheName, config.diskCacheSize, context);
	}

	@Override
	public byte[] getBytes(String uri) {
		//nothing to read from
		if (true == TextPatterns.isBlank(uri)) {
			// A blank URI skips both the cache lookup and the source read.
			return null;
		}

		byte[] data = null;
		//at first lets see in disk cache
		if (true == config.diskCacheEnabled) {
			// Hashing keeps arbitrary URIs usable as cache keys and matches the key that
			// storeDecoded writes.
			data = diskCache.getBytes(CryptoHelper.md5Hex(uri));

			if (null != data) {
				logEvent(uri + StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -37));
			}
		}

		//then load from file or network if needed
		if (null == data) {
			// The prefix test trims the URI and lowercases it first, so case and surrounding
			// spaces do not matter. Anything else is treated as a file path.
			if (true == uri.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decodeMid(new byte[]{}, (byte) -37, new byte[]{}))) {
				data = downloadBytes(uri);
			} else {
				data = readFileBytes(uri);
			}
		}

		return data;
	}

	@Override
	public Bitmap loadBitmap(String imageUri) {
		return diskCache.getBitmap(CryptoHelper.md5Hex(imageUri));
	}

	private void storeDecoded(String key, byte[] bytes) {
		if (true == config.diskCacheEnabled) {
			// The cache stores a down-sampled bitmap, not the original bytes.
			Bitmap bm = BitmapDecoder.decodeSampled(bytes, 0, bytes.length, config.width, config.height);
			diskCache.putBitmap(CryptoHelper.md5Hex(key), bm);
		}
	}

	private byte[] readFileBytes(String uri) {
		byte[] res = null;
		InputStream is = null;
		try {
			is = new FileInputStream(uri);
			res = FileUtils.readStreamToBytes(is);
			storeDecoded(uri, res);
			logEvent(uri + StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -37));
		} catch (FileNotFoundException e) {
			notifyError(uri, e);
		} finally {
			FileUtils.closeAll(is);
		}
		return res;
	}

	private byte[] downloadBytes(String uri) {
		byte[] res = null;
		InputStream in = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(uri);
			conn = (HttpURLConnection) url.openConnection();

			conn.setConnectTimeout(config.timeoutMillis);
			// The read timeout is twice the connect timeout: with the default 5000 ms, reads get
			// 10000 ms.
			conn.setReadTimeout(config.timeoutMillis * 2);
			conn.setRequestMethod(StringDecoder.decodeMid(new byte[]{}, (byte) -37, new byte[]{}));
			conn.setDoInput(true);

			conn.connect();

			in = conn.getInputStream();
			res = FileUtils.readStreamToBytes(in); //read into buffer source stream

			// res is already set, so if storeDecoded throws, the exception is reported but the
			// downloaded bytes are still returned.
			storeDecoded(uri, res);
			logEvent(uri + StringDecoder.decodeMid(new byte[]{}, (byte) -37, new byte[]{}));

		} catch (Exception e) {
			// Malformed URLs, connection failures and read errors all end here, and res stays null
			// unless the read had already finished.
			notifyError(uri, e);
		} finally {
			if (null != conn) {
				// Disconnecting in finally releases the connection whether or not the read
				// succeeded.
				conn.disconnect();
			}
			//do not close stream manually
		}

		return res;
	}

	private void notifyError(String key, Exception e) {
		ImageLoadListener l = config.listener;
		if (null != l) {
			// The listener receives only the exception message, which may be null.
			l.onLoadError(key, e.getMessage());
		}
	}

	private void logEvent(String msg) {
		Logger.warn(msg);
	}
}
