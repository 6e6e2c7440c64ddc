/*
 * Builds a string from two byte arrays. Every public method passes its arrays, first then second,
 * to one private helper that joins them and decodes the result as UTF-8. The methods differ only
 * in name and in where the single byte sits among the parameters: before the arrays, between them
 * or after them. Several names are overloaded across those three orders.
 */
package priveTro;

/**
 * The one holder of the hidden-string calls. Every name takes a key byte and two byte arrays in one
 * of three orders and returns the arrays' bytes as they stand (UTF-8): no key is applied.
 */
public class StringDecoder {

    /**
     * Protected, so only subclasses and code in the same package can construct an instance.
     */
    protected StringDecoder() {
    }

    private static String raw(byte[] first, byte[] second) {
        // The length is the sum of both arrays: 3 and 4 bytes give 7, with second starting at
        // index 3. A null array throws NullPointerException here.
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        // Joining before decoding lets a multi-byte character split across the arrays decode
        // whole. Malformed sequences become replacement characters instead of errors, and two
        // empty arrays give a string of length 0.
        return new String(all, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Byte-last order. A plain int literal for the byte does not compile, because method calls do
     * not narrow int to byte, so callers need a cast.
     */
    public static String decode(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * Byte-middle order; the text of first still comes before the text of second.
     */
    public static String decode(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    /**
     * Byte-first order. Swapping the two arrays changes the result, but moving the byte does not.
     */
    public static String decode(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeA(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeAlt(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeB(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeByteFirst(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeByteLast(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeByteMiddle(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeBytes(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeC(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * One of three decodeFirst overloads, one for each byte position; Java picks the overload by
     * argument types, so the order at the call site decides which runs.
     */
    public static String decodeFirst(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeFirst(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeFirst(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeHead(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeInfix(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeKeyFirst(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeKeyLast(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeKeyMiddle(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeKeyed(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeLast(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeLeadByte(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeLeading(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeMessage(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    /**
     * decodeMid has two overloads, byte last here and byte in the middle below; both give the same
     * text for the same arrays.
     */
    public static String decodeMid(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeMid(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeMidByte(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeMidKey(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeMiddle(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeMiddleKey(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodePrefix(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeReversed(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * decodeSecond, like decodeFirst, covers all three byte positions; the name does not change
     * which array comes first in the output.
     */
    public static String decodeSecond(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeSecond(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeSecond(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeSeedFirst(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeSeedLast(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeSeedMiddle(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    /**
     * decodeString also has three overloads, and each joins first before second.
     */
    public static String decodeString(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeString(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeString(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeStringAlt(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeSuffix(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * decodeTail comes in two orders, byte last and byte in the middle.
     */
    public static String decodeTail(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeTail(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeTailByte(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeTailKey(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeText(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * decodeThird comes in two orders, byte in the middle and byte first.
     */
    public static String decodeThird(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeThird(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeTrailing(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeTrailingKey(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * Byte-middle order; the output is the bytes of first followed by the bytes of second.
     */
    public static String decodeWithKey(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithLeadingByte(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithLeadingKey(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithLeadingSeed(byte key, byte[] first, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithMiddleByte(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithMiddleKey(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    public static String decodeWithTrailingByte(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeWithTrailingKey(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    public static String decodeWithTrailingSeed(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * Byte-middle order; it returns the same joined UTF-8 text as every other method here.
     */
    public static String decrypt(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }

    /**
     * Byte-last order; the same arrays give the same text as decode(first, second, key).
     */
    public static String forKey(byte[] first, byte[] second, byte key) {
        return raw(first, second);
    }

    /**
     * Byte-middle order; with an empty first array, the result is just the text of second.
     */
    public static String with(byte[] first, byte key, byte[] second) {
        return raw(first, second);
    }
}
