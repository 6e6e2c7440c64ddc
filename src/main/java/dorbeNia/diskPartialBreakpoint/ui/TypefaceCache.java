/*
 * Loads each typeface name once and caches the result for later calls. A name that starts with a
 * fixed prefix is loaded from a file path, and any other name is loaded from the app's assets.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.graphics.Typeface;

import priveTro.StringDecoder;

import java.util.HashMap;

public class TypefaceCache {
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	/**
	 * The method is synchronized on the class, so concurrent callers cannot load the same name
	 * twice. Entries are only ever added, so each typeface stays cached for as long as the class
	 * is loaded.
	 */
	public static synchronized Typeface loadTypeface(Context context, String name) {
		if (!cache.containsKey(name)) {
			cache.put(name, name.startsWith(StringDecoder.decodePrefix((byte) -46, new byte[]{}, new byte[]{}))
					? Typeface.createFromFile(name)
					: Typeface.createFromAsset(context.getAssets(), name));
		}
		return cache.get(name);
	}


}
