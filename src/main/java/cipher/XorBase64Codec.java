/*
 * Implements Base64Provider with repeating-key XOR rather than Base64. Each byte is XORed with the
 * next key byte, cycling through the key, and with a seed byte. XOR undoes itself, so encoding and
 * decoding are the same transform, and every encode and decode method runs through xorTransform.
 * isValid accepts any string.
 */
package cipher;

import java.nio.charset.StandardCharsets;

import zenvoRo.y3mjc4lpf.io7um.base64.Base64Provider;

public final class XorBase64Codec implements Base64Provider {

    /**
     * Changes payload in place and returns the same array, so encodeToString overwrites the
     * caller's bytes. The key must be non-empty when the payload is not, or key[0] throws.
     * Example: payload {0x10,0x20,0x30}, key {0x01,0x02}, seed 0x04 gives {0x15,0x26,0x35}.
     */
    private static byte[] xorTransform(byte[] payload, byte seed, byte[] key) {
        int dataLen = payload.length;
        int keyLen = key.length;
        int cursor = 0;
        int keyCursor = 0;
        while (cursor < dataLen) {
            if (keyCursor >= keyLen) {
                keyCursor = 0;
            }
            payload[cursor] = (byte) ((payload[cursor] ^ key[keyCursor]) ^ seed);
            cursor++;
            keyCursor++;
        }
        return payload;
    }

    @Override
    public boolean isValid(String value) {
        return true;
    }

    @Override
    public byte[] decodeToBytes(String value, byte seed, byte[] key) {
        return xorTransform(value.getBytes(StandardCharsets.UTF_8), seed, key);
    }

    @Override
    public String encodeToString(byte[] input, byte seed, byte[] key) {
        return new String(xorTransform(input, seed, key), StandardCharsets.UTF_8);
    }

    @Override
    public String encodeWithTable(byte[] input, byte[] table, byte seed) {
        return encodeToString(input, seed, table);
    }

    /**
     * With seed 0, only the key bytes change the data.
     */
    @Override
    public String encodeWithKey(byte[] input, byte[] table) {
        return encodeToString(input, (byte) 0, table);
    }

    @Override
    public String decodeToString(byte seed, byte[] input, byte[] table) {
        return encodeToString(input, seed, table);
    }
}
