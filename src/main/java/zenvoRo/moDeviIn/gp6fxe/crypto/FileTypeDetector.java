/*
 * Identifies a file's format from its leading bytes by turning them into a lowercase hex string
 * and matching that string against a static table of hex prefixes. The table is filled once while
 * the class loads, before any method can run. detectFormat reads a file's first five bytes, takes
 * the first table key that lines up with the header hex, prints the outcome and returns that key's
 * description, or null. matchesHeader and matchesHeaderHex convert an in-memory array the same way
 * and only answer whether it equals one of two fixed hex strings.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import priveTro.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Holds only static state and static methods, so every caller shares one signature table.
 */
public class FileTypeDetector {
	/**
	 * Tag passed to every Logger call in this class.
	 */
	private static final String TAG = StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19);
	/**
	 * Maps a hex prefix to a format description. It is written only during class initialisation,
	 * and the methods below only read it.
	 */
	private static final Map<String, String> signatures = new HashMap<String, String>();

	static {
		// Runs once when the class loads, so detectFormat always sees the complete table.
		registerSignatures();
	}

	// Fills the table of hex header prefixes to format descriptions.
	private static void registerSignatures() {
		// Each put adds a key or replaces an earlier entry with an equal key, so if two lines
		// produce the same key, the later line's description is the one kept.
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}), StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
		signatures.put(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19), StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}));
		signatures.put(StringDecoder.decodeWithKey(new byte[] {}, (byte)-19, new byte[] {}), StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}));
	}

	/**
	 * Compares at most the first five bytes, as hex, with two fixed strings. A null array throws
	 * on b.length. An empty array makes toHex return null, and equalsIgnoreCase(null) is false, so
	 * the result is false.
	 */
	public static boolean matchesHeader(byte[] b) {
		// Longer input is cut to five bytes. Shorter input is used whole, so a three-byte array
		// gives six hex characters and can only equal a six-character constant.
		String headerHex = toHex(b.length > 5 ? Arrays.copyOf(b, 5) : b);
		// When headerHex is null, string concatenation appends the text "null" to the log message.
		Logger.debug(TAG, StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19) + headerHex);
		// The comparison is on the whole string, not a prefix, and ignores case.
		return StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19).equalsIgnoreCase(headerHex) || StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}).equalsIgnoreCase(headerHex);
	}

	/**
	 * Runs exactly the same steps as matchesHeader and gives the same result for the same input.
	 */
	public static boolean matchesHeaderHex(byte[] b) {
		String headerHex = toHex(b.length > 5 ? Arrays.copyOf(b, 5) : b);
		Logger.debug(TAG, StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19) + headerHex);
		return StringDecoder.decodeBytes(new byte[] {}, new byte[] {}, (byte)-19).equalsIgnoreCase(headerHex) || StringDecoder.decodeKeyFirst((byte)-19, new byte[] {}, new byte[] {}).equalsIgnoreCase(headerHex);
	}

	// Reads the first five bytes of the file and looks up a format description by hex prefix.
	public static String detectFormat(File file) {
		// Stays null when the file cannot be opened or read, or when no key matches.
		String formatDesc = null;
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
			// The array is always five bytes long. If the file holds fewer bytes, the unfilled
			// entries stay zero, so headerHex is always ten hex characters.
			byte[] header = new byte[5];
			fis.read(header, 0, 5);
			String headerHex = toHex(header);
			// HashMap iteration order is unspecified, so when several keys match, which
			// description is returned depends on that order, not on the order of the put calls.
			Iterator<String> keys = signatures.keySet().iterator();

			while(keys.hasNext()) {
				String key = keys.next();
				// Matches in either direction without regard to case. Key "ab12" fits header
				// "ab12cd3400" because the header starts with the key. A key longer than ten
				// characters fits if it starts with the whole header hex.
				if (key.toLowerCase().startsWith(headerHex.toLowerCase()) || headerHex.toLowerCase().startsWith(key.toLowerCase())) {
					formatDesc = signatures.get(key);
					// Stops at the first match, so later keys are never checked.
					break;
				}
			}

			// This ten-byte array goes to decodeWithKey with the same key byte to produce the text
			// printed before the header hex.
			byte[] prefixBytes = new byte[10];
			prefixBytes[0] = '\u0014';
			prefixBytes[1] = -112;
			prefixBytes[2] = -50;
			prefixBytes[3] = 97;
			prefixBytes[4] = 17;
			prefixBytes[5] = 91;
			prefixBytes[6] = 54;
			prefixBytes[7] = 47;
			prefixBytes[8] = -5;
			prefixBytes[9] = -93;
			// Writes the header hex and the found description, or "null" when nothing matched, to
			// standard output rather than to Logger.
			System.out.println(StringDecoder.decodeWithKey(prefixBytes, (byte)-19, new byte[] {}) + headerHex + StringDecoder.decodeWithKey(new byte[] {-25, 53, -26, -116, -19, 78, 41, 75, -97, -82, -104, 45, -87, 112, 68, 94, 35, -123}, (byte)-19, new byte[] {}) + formatDesc);
			fis.close();
		} catch (FileNotFoundException notFound) {
			Logger.error(TAG, notFound.getMessage());
		} catch (IOException readError) {
			Logger.error(TAG, readError.getMessage());
		} finally {
			// Closes the stream on every path, including after an exception thrown before the
			// close inside the try block.
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException closeError) {
				Logger.error(TAG, closeError.getMessage());
			}

		}

		// The caller gets the description from the map, or null on any error or miss.
		return formatDesc;
	}

	/**
	 * Writes each byte as two lowercase hex digits in array order. For example, bytes {-1, 10, 0}
	 * become "ff0a00".
	 */
	private static String toHex(byte[] buf) {
		StringBuilder result = new StringBuilder();
		// A null or empty buffer returns null instead of an empty string, so callers must allow
		// for a null result.
		if (buf != null && buf.length > 0) {
			for(int i = 0; i < buf.length; ++i) {
				// Masking with 255 turns the signed byte into 0 to 255. Without it, -1 would
				// become "ffffffff" instead of "ff".
				String hex = Integer.toHexString(buf[i] & 255);
				// Integer.toHexString gives a single digit for values below 16, so 10 becomes "a"
				// and is padded to "0a". This keeps every byte at two characters so prefix
				// matching stays aligned.
				if (hex.length() < 2) {
					result.append(0);
				}

				result.append(hex);
			}

			return result.toString();
		} else {
			// Reached for a null array and for an empty one alike.
			return null;
		}
	}
}
