/*
 * Declares a text check plus conversions between byte arrays and strings, each taking extra byte
 * or byte-array arguments.
 */
package zenvoRo.y3mjc4lpf.io7um.base64;

public interface Base64Provider {

    boolean isValid(String text);

    byte[] decodeToBytes(String input, byte secretKey, byte[] hmacKey);

    String encodeToString(byte[] data, byte offset, byte[] hmacKey);

    String encodeWithTable(byte[] data, byte[] hmacKey, byte offset);

    String encodeWithKey(byte[] data, byte[] hmacKey);

    String decodeToString(byte data, byte[] hmacKey, byte[] secretKey);

}
