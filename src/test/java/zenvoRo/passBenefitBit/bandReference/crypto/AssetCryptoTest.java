/*
 * Robolectric tests of AssetCrypto's file encryption, asset reading, hex decoding and checksum
 * check. The first test writes a small plain file to a temporary directory, encrypts it to a
 * second path, then derives an asset name from the package name and reads it back. The expected
 * results are an output file that exists but is empty, and empty strings from both asset calls.
 */
package zenvoRo.passBenefitBit.bandReference.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptoTest {

    /** The algorithm names are hidden (""): encryptFile stops at its key generator, the reader finds no asset. */
    @Test
    public void encryptThenReadStopsWhereTheHiddenAlgorithmNamesStopIt() throws Exception {
        File dir = Files.createTempDirectory("asset").toFile();
        File plain = new File(dir, "plain.txt");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            out.write("purchase key".getBytes());
        }
        File encrypted = new File(dir, "encrypted.bin");
        // The assertions that follow show the destination file is created but stays at 0 bytes,
        // rather than being absent.
        AssetCrypto.encryptFile(plain.getPath(), encrypted.getPath());
        assertTrue(encrypted.exists());
        assertEquals(0, encrypted.length());

        // The asset name is derived from the package name and comes back empty; reading that name
        // then returns "" instead of throwing.
        String assetName = AssetCrypto.createDirectoryPath(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("", assetName);
        assertEquals("", AssetCrypto.readEncryptedAsset(RuntimeEnvironment.getApplication(), assetName));
    }

    @Test
    public void hexTextDecodesPairByPairAndEmptyTextToNull() {
        // Each pair of hex digits becomes one byte and case does not matter: "0a" is 10, "FF" is
        // -1 as a signed byte, and "10" is 16.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff, 0x10}, AssetCrypto.hexToBytes("0aFF10"));
        // Empty input gives null, not an empty array.
        assertNull(AssetCrypto.hexToBytes(""));
    }

    @Test
    public void checksumIsRejectedWhileTheDigestIsUnavailable() {
        StringBuilder stored = new StringBuilder();
        // Builds a stored checksum of 48 '0' characters, which verifyChecksum must reject.
        for (int i = 0; i < 48; i++) {
            stored.append('0');
        }
        assertFalse(AssetCrypto.verifyChecksum("token", stored.toString()));
    }
}
