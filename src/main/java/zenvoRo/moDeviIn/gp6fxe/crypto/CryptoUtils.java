/*
 * Symmetric string encryption helpers that build a SecretKeySpec from a string key and pair it
 * with one class-wide IV, so a round trip needs the same key string on both sides. encrypt returns
 * Base64 text of the cipher output, and decrypt reverses that by Base64-decoding before running
 * the cipher.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.util.Base64;

import priveTro.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Shared by both methods, and iv.getBytes() uses the platform default charset.
     */
    private static String iv = StringDecoder.decode(new byte[]{}, (byte) 124, new byte[]{}); // fixed IV

    /**
     * Any exception from key setup, Base64 decoding or the cipher is caught here, so callers get
     * null and never see why it failed.
     */
    public static String decrypt(String key, String encrypted) {
        try {
            // Dapatkan bytes dari kunci
            byte[] keyBytes = key.getBytes(StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}));
            // Inisialisasi Cipher untuk mode dekripsi
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            // Dekripsi teks Base64 terenkripsi menjadi bytes
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            // Konversi bytes menjadi string dan kembalikan hasil dekripsi
            return new String(decryptedBytes, StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Jika terjadi kesalahan, kembalikan null
            return null;
        }
    }

    /**
     * Unlike decrypt, exceptions reach the caller, and key.getBytes() uses the default charset
     * where decrypt names one, so both derive the same key bytes only when those encodings agree.
     */
    public static String encrypt(String key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}));
        byte[] keyBytes = key.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(keyBytes, StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{})),
                new IvParameterSpec(iv.getBytes()));
        // Base64.DEFAULT wraps long output with line breaks, so the returned text can contain
        // newlines.
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StringDecoder.decode((byte) 124, new byte[]{}, new byte[]{}))), Base64.DEFAULT);
    }
}
