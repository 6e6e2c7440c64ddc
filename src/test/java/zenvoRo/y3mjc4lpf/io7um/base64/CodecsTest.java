/*
 * Checks Base64Encoder against java.util.Base64 for each remainder of the input length mod 3, for
 * line wrapping, for the URL alphabet and for input split across process calls, then checks that
 * XorBase64Codec round-trips and that its differently named methods agree.
 */
package zenvoRo.y3mjc4lpf.io7um.base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cipher.XorBase64Codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class CodecsTest {

    /**
     * These have the same bit values as the flags of android.util.Base64; 0 means padded, wrapped
     * output.
     */
    private static final int NO_PADDING = 1;
    private static final int NO_WRAP = 2;
    private static final int URL_SAFE = 8;

    private static String encode(byte[] input, int flags) {
        Base64Encoder encoder = new Base64Encoder(flags, null);
        // The caller sizes buffer from maxOutputSize; op is the count of bytes process wrote, and
        // finish=true flushes any partial group.
        encoder.buffer = new byte[encoder.maxOutputSize(input.length)];
        encoder.process(input, 0, input.length, true);
        return new String(encoder.buffer, 0, encoder.op, StandardCharsets.US_ASCII);
    }

    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            // The int wraps into a byte: i=0 gives 250, stored as -6, and i=1 gives 287, stored as
            // 31, so both negative and positive bytes appear.
            data[i] = (byte) (i * 37 + 250);
        }
        return data;
    }

    @Test
    public void encoderMatchesJavaBase64ForEachRemainder() {
        // Lengths 0 to 5 hit remainders 0, 1 and 2 twice each, so the output ends in zero, two and
        // one padding characters.
        for (int n = 0; n <= 5; n++) {
            assertEquals("length " + n, Base64.getEncoder().encodeToString(bytes(n)), encode(bytes(n), NO_WRAP));
        }
    }

    @Test
    public void defaultFlagsWrapEvery76CharsAndEndTheLastLine() {
        byte[] data = bytes(120);
        // 120 bytes give 160 characters in lines of 76, 76 and 8; the MIME encoder puts no newline
        // after the last line but this encoder does, so one is appended.
        assertEquals(Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(data) + "\n", encode(data, 0));
    }

    @Test
    public void urlSafeWithoutPaddingUsesTheUrlAlphabet() {
        byte[] data = bytes(7);
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(data),
                encode(data, URL_SAFE | NO_PADDING | NO_WRAP));
    }

    @Test
    public void bytesLeftOverFromOneCallStartTheNextGroup() {
        for (int n = 2; n <= 3; n++) {
            byte[] data = bytes(n);
            for (int split = 1; split < n; split++) {
                Base64Encoder encoder = new Base64Encoder(NO_WRAP, new byte[16]);
                encoder.process(data, 0, split, false);
                // Fewer than three bytes with finish=false stay pending, so nothing is written
                // yet.
                assertEquals(0, encoder.op);
                encoder.process(data, split, n - split, true);
                assertEquals(n + "/" + split, Base64.getEncoder().encodeToString(data),
                        new String(encoder.buffer, 0, encoder.op, StandardCharsets.US_ASCII));
            }
        }
    }

    @Test
    public void xorCodecRoundTripsUnderEachOfItsNames() {
        XorBase64Codec codec = new XorBase64Codec();
        byte[] key = {3, 1, 4};
        byte seed = 9;
        String hidden = codec.encodeToString("hello".getBytes(StandardCharsets.UTF_8), seed, key);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), codec.decodeToBytes(hidden, seed, key));
        assertEquals(hidden, codec.decodeToString(seed, "hello".getBytes(StandardCharsets.UTF_8), key));
        assertEquals(hidden, codec.encodeWithTable("hello".getBytes(StandardCharsets.UTF_8), key, seed));
        // encodeWithKey gives what encodeToString gives with seed 0.
        assertEquals(codec.encodeToString("hello".getBytes(StandardCharsets.UTF_8), (byte) 0, key),
                codec.encodeWithKey("hello".getBytes(StandardCharsets.UTF_8), key));
    }
}
