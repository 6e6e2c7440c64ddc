/*
 * Decrypts assets stored as hex text whose bytes hold a 16-byte key, a 48-character checksum block
 * and a 16-byte IV ahead of the ciphertext, returning plaintext only when the block matches a
 * token built from the file name. createKeyString builds such a block by interleaving digest
 * characters with key characters, and verifyChecksum undoes that interleave and recomputes the
 * digest. encryptFile writes key, a decoded string, IV and ciphertext in the order the reader
 * consumes them. createDirectoryPath turns path elements into directory names by hashing one
 * element with digestHex and encrypting the next with encryptToken, whose bytes toAlphaCode maps
 * to letters.
 */
package zenvoRo.passBenefitBit.bandReference.crypto;

import android.content.Context;

import priveTro.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * The {@code AssetCrypto} handles reading and writing encrypted asset data.
 */
public class AssetCrypto {

    /**
     * Debug TAG
     */
    private static final String LOG_TAG = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
            new byte[]{});

    /**
     * Returns the empty string when the checksum does not match or any listed exception is caught;
     * exceptions are logged, not rethrown.
     */
    public static String readEncryptedAsset(Context context, String fileName) {
        String decryptedAsset = "";
        try {
            String encryptedHexEncodedFile = readAssetText(context, fileName);
            // The token is a decoded prefix plus the asset name, so the stored block verifies only
            // if createKeyString was given this same string as its path.
            String checksumToken = StringDecoder.decodeSeedFirst((byte) 87,
                    new byte[]{},
                    new byte[]{}) + fileName;
            InputStream hexEncodedStream = new ByteArrayInputStream(hexToBytes(encryptedHexEncodedFile));
            ByteArrayOutputStream clearTextStream = new ByteArrayOutputStream();
            // 48 bytes: 16 triples of hash char, key char, hash char, as laid out by
            // createKeyString.
            byte[] checksum = new byte[32 + 16];
            byte[] keyBytes = new byte[16];
            // These reads must stay in the order key, checksum block, IV, because they consume the
            // header sequentially and everything after the IV is treated as ciphertext.
            hexEncodedStream.read(keyBytes);
            hexEncodedStream.read(checksum);
            if (verifyChecksum(checksumToken, new String(checksum))) {
                SecretKeySpec key = new SecretKeySpec(keyBytes,
                        StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                        new byte[]{}));
                byte[] ivBytes = new byte[16];
                hexEncodedStream.read(ivBytes);
                IvParameterSpec iv = new IvParameterSpec(ivBytes);

                Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedFirst((byte) 87,
                        new byte[]{}, new byte[]{}));
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                CipherInputStream cipherInputStream = new CipherInputStream(hexEncodedStream, cipher);

                byte[] buffer = new byte[1024];
                int s;
                while ((s = cipherInputStream.read(buffer)) != -1) {
                    clearTextStream.write(buffer, 0, s);
                }
                cipherInputStream.close();
                decryptedAsset = clearTextStream.toString();
            }
        } catch (InvalidKeyException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (NoSuchPaddingException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (IOException e) {
            Logger.error(LOG_TAG, e.getMessage());
        }
        return decryptedAsset;
    }

    public static String readAssetText(Context context, String fileName) throws IOException {
        // readLine strips line terminators, so a hex file wrapped across lines comes back as one
        // unbroken string.
        InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName),
                StringDecoder.decodeSeedLast(new byte[]{},
                new byte[]{}, (byte) 87));
        BufferedReader buffReader = new BufferedReader(inputReader);
        String text = "";
        String line;
        while ((line = buffReader.readLine()) != null) {
            text += line;
        }
        return text;
    }

    /**
     * Uses the first 16 characters of token as key bytes and the rest as IV bytes, so token needs
     * at least 16 characters and a remainder of the IV length the cipher expects; callers pass
     * digestHex output. Any failure is logged and yields the empty string.
     */
    private static String encryptToken(String token, String tokenName) {
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                    new byte[]{}));
            String keyStr = token.subSequence(0, 16).toString();
            String ivStr = token.substring(16).toString();
            byte[] bytes = keyStr.getBytes();
            SecretKeySpec key = new SecretKeySpec(bytes,
                    StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                    new byte[]{}));
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encodedName = cipher.doFinal(tokenName.getBytes(StringDecoder.decodeSeedFirst((byte) 87,
                    new byte[]{}, new byte[]{})));
            String encodedNameStr = toAlphaCode(encodedName);
            return encodedNameStr;
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
        }
        return "";
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() < 1) {
            return null;
        } else {
            // Each hex pair becomes one byte, high digit times 16 plus low digit: "3F" gives
            // 3*16+15 = 63, and "FF" gives 255, stored as -1 by the cast. An odd trailing digit is
            // dropped because the length is halved with integer division.
            byte[] bytes = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++) {
                bytes[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, (i * 2) + 1), 16) * 16 + Integer.parseInt(
                        hexString.substring((i * 2) + 1, (i * 2) + 2), 16));
            }
            return bytes;
        }
    }

    /**
     * Writes the generated key bytes, then a decoded string where the reader expects the checksum
     * block, then 16 IV bytes, then the ciphertext of the whole input file. Caught exceptions are
     * only logged.
     */
    public static void encryptFile(String assetName, String encryptedName) {
        try {
            FileInputStream inputStream = new FileInputStream(assetName);
            FileOutputStream outputStream = new FileOutputStream(encryptedName);

            KeyGenerator keyGen = KeyGenerator.getInstance(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                    new byte[]{}));
            keyGen.init(128);
            SecretKey secretKey = keyGen.generateKey();
            byte[] keyBytes = secretKey.getEncoded();
            outputStream.write(keyBytes);
            SecretKeySpec key = new SecretKeySpec(keyBytes,
                    StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                    new byte[]{}));

            byte[] ivBytes = new byte[16];
            Random rand = new Random(System.currentTimeMillis());
            rand.nextBytes(ivBytes);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            outputStream.write(StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 87).getBytes());
            outputStream.write(ivBytes);

            Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedFirst((byte) 87,
                    new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // The encrypting CipherInputStream lets the copy loop write ciphertext directly,
            // including the final block when the input ends.
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

            byte[] buffer = new byte[1024];
            int s;
            while ((s = cipherInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, s);
            }

            cipherInputStream.close();
            outputStream.close();
        } catch (InvalidKeyException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (NoSuchPaddingException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            Logger.error(LOG_TAG, e.getMessage());
        } catch (IOException e) {
            Logger.error(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Produces the 48-character block that verifyChecksum accepts for a token equal to path.
     */
    public static String createKeyString(String path) {
        Random rand = new Random();
        StringBuilder keyStringBuffer = new StringBuilder(16);
        // Each nextInt result is below 99999999, so at most 8 digits: 1234 and 56789012 give
        // "123456789012", length 12, and the loop below appends the decoded string 4 times.
        keyStringBuffer.append(rand.nextInt(99999999));
        keyStringBuffer.append(rand.nextInt(99999999));
        int keyLen = keyStringBuffer.length();
        if (keyLen < 16) {
            for (int i = 0; i < 16 - keyLen; i++) {
                keyStringBuffer.append(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87,
                        new byte[]{}));
            }
        }
        String keyPart = keyStringBuffer.toString();
        String hashStr = digestHex(path + keyPart);
        char[] checksumBuffer = new char[48];
        int j = 0;
        // Sixteen passes with i = 0, 3, ..., 45 and j = 0, 2, ..., 30: triple k holds hash[2k],
        // keyPart[k], hash[2k+1], so digestHex must return at least 32 characters.
        for (int i = 0; i < 48; i = i + 3) {
            checksumBuffer[i] = hashStr.charAt(j);
            checksumBuffer[i + 1] = keyPart.charAt(j / 2);
            checksumBuffer[i + 2] = hashStr.charAt(j + 1);
            j = j + 2;
        }
        return new String(checksumBuffer);
    }

    /**
     * The encrypted token for the whole plain path is appended even when the directory step failed
     * and was logged.
     */
    public static String createDirectoryPath(String plainTextPath) {
        Logger.debug(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 87, new byte[]{}),
                StringDecoder.decodeSeedFirst((byte) 87, new byte[]{},
                new byte[]{}) + plainTextPath);
        StringBuilder hashPathBuffer = new StringBuilder();
        try {
            String[] pathElements = plainTextPath.split(StringDecoder.decodeSeedLast(new byte[]{},
                    new byte[]{}, (byte) 87));
            if (pathElements.length < 2) {
                pathElements[2] = pathElements[1] + pathElements[0];
            }
            // The step count is the third element's length modulo 3, so 0 to 2: a third element
            // "abcd" gives 4 % 3 = 1, one step that hashes element 0 and encrypts element 1.
            int numElements = pathElements[2].length() % 3;
            // each element is used as the encrypted name and then hashed as the next key
            for (int i = 0; i < numElements; ) {
                final String shortHash = digestHex(pathElements[i]);
                // The pre-increment advances the loop, so each step pairs element i's digest with
                // element i+1, which the next step then hashes.
                hashPathBuffer.append(encryptToken(shortHash, pathElements[++i]));
                hashPathBuffer.append(StringDecoder.decodeSeedLast(new byte[]{},
                        new byte[]{}, (byte) 87));
            }

            // Create directory structure
            final File hashDir = new File(hashPathBuffer.toString());
            hashDir.mkdirs();

        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
        }

        String fileToken = digestHex(plainTextPath);
        return hashPathBuffer.append(encryptToken(fileToken, plainTextPath)).toString();
    }

    /**
     * Hashes w's default-charset bytes with a digest named by StringDecoder and returns uppercase
     * hex, two characters per byte; if the algorithm is unavailable it logs and returns the
     * initial decoded string.
     */
    public static String digestHex(String w) {
        String hashedKey = StringDecoder.decodeSeedLast(new byte[]{},
                new byte[]{}, (byte) 87);
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeSeedLast(new byte[]{},
                    new byte[]{}, (byte) 87));
            digest.update(w.getBytes());
            byte[] messageDigest = digest.digest();
            hashedKey = toHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(LOG_TAG, e.getMessage());
        }
        return hashedKey;
    }

    /**
     * Outer characters of each triple rebuild the stored hash and the middle one the key part;
     * equals succeeds only if digestHex returns exactly those 32 characters. A checksum shorter
     * than 48 characters throws StringIndexOutOfBoundsException.
     */
    public static boolean verifyChecksum(String token, String checksum) {
        char[] buffer = new char[32];
        char[] keyPart = new char[16];
        int j = 0;
        for (int i = 0; i < 48; i = i + 3) {
            buffer[j] = checksum.charAt(i);
            buffer[j + 1] = checksum.charAt(i + 2);
            keyPart[j / 2] = checksum.charAt(i + 1);
            j = j + 2;
        }
        String calculatedChecksum = digestHex(token + new String(keyPart));
        String storedChecksum = new String(buffer);
        return calculatedChecksum.equals(storedChecksum);
    }

    private static String toHex(byte[] key) {
        // Helper method to convert the bytes of the key into HEX String
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < key.length; i++) {
            // Masking with 0xFF gives 0 to 255, and single digits get a leading zero, so 10
            // becomes "0A" and -1 becomes "FF".
            String hex = Integer.toHexString(key[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hexString.append(hex.toUpperCase());
        }
        return hexString.toString();
    }

    private static String toAlphaCode(byte[] key) {
        // Helper method to convert the bytes of the key into printable Alpha chars.
        StringBuffer alphaString = new StringBuffer();
        for (int i = 0; i < key.length; i++) {
            // Maps each byte into 65..122; the six non-letters 91..96 fold to c % 26 + 97, so 91
            // becomes 'n' and 96 becomes 's', leaving only letters.
            char c = (char) ((key[i] & 0xFF) % 58 + 65);
            if (c > 90 && c < 97) {
                c = (char) (c % 26 + 97);
            }
            alphaString.append(c);
        }
        String codeString = alphaString.toString();
        // Longer codes are cut to length % 12 + 4, which stays between 4 and 15: 16 bytes give 8
        // letters, 32 give 12.
        if (codeString.length() > 15) {
            codeString = codeString.substring(0, codeString.length() % 12 + 4);
        }
        return codeString;
    }

    /**
     * Same line-joining read as readAssetText, but from a raw resource id.
     */
    public static String readRawResourceText(Context context, int rawRessourceId) throws IOException {
        InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(rawRessourceId),
                StringDecoder.decodeSeedLast(new byte[]{},
                new byte[]{}, (byte) 87));
        BufferedReader buffReader = new BufferedReader(inputReader);
        String text = "";
        String line;
        while ((line = buffReader.readLine()) != null) {
            text += line;
        }
        return text;
    }

}
