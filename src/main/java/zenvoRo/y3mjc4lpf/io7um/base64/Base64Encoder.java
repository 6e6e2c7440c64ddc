/*
 * Encodes bytes to base64 in chunks: each process call writes into the caller's buffer and records
 * the byte count in op. Up to two bytes that do not fill a 3-byte group wait in tailBuffer,
 * counted by state, and open the next call's first group. A call with finishBlock true flushes
 * them as a short group. Constructor flags choose padding, line breaks, carriage returns and one
 * of two 64-entry tables.
 */
package zenvoRo.y3mjc4lpf.io7um.base64;

class Base64Encoder extends Coder {

    private final byte[] encodeTable;
    static final int LINE_GROUPS = 19;
    /**
     * Groups left on the current line. It is -1 when line breaks are off, so decrements stay
     * negative and never trigger a break.
     */
    private int linesRemaining;
    private final byte[] tailBuffer;
    int state;
    final boolean padding;
    final boolean doNewline;
    final boolean carriageReturn;


    @Override
    public boolean process(byte[] input, int offset, int length, boolean finishBlock) {
        final byte[] alphabet = encodeTable;
        final byte[] output = this.buffer;
        int len = 0;
        int tailIndex = 0;
        int linesRemaining = this.linesRemaining;
        final int stop = length + offset;
        int carry = -1;

        // complete a group started by bytes left over from the previous call
        switch (state) {
            case 1:
                if (offset + 2 <= stop) {
                    // One carried byte plus two new ones form a 24-bit group. With fewer new
                    // bytes, carry stays -1 and the byte stays pending.
                    carry = (this.tailBuffer[0] & 255) << 16 | (input[offset++] & 255) << 8 | input[offset++] & 255;
                    state = 0;
                }
                break;
            case 2:
                if (offset + 1 <= stop) {
                    carry = (this.tailBuffer[0] & 255) << 16 | (this.tailBuffer[1] & 255) << 8 | input[offset++] & 255;
                    state = 0;
                }
        }


        if (carry != -1) {
            // Each group gives four 6-bit indices: bytes 0x4D 0x61 0x6E make 0x4D616E, giving
            // indices 19, 22, 5 and 46.
            output[len++] = alphabet[(carry >> 18) & 63];
            output[len++] = alphabet[(carry >> 12) & 63];
            output[len++] = alphabet[(carry >> 6) & 63];
            output[len++] = alphabet[carry & 63];
            // After 19 groups, which is 76 output bytes, a line break is written and the counter
            // resets.
            if (--linesRemaining == 0) {

                if(this.carriageReturn) {
                    output[len++] = 13;
                }

                output[len++] = 10;
                linesRemaining = LINE_GROUPS;
            }
        }

        while (offset + 3 <= stop) {
            carry = (input[offset] & 255) << 16 | (input[offset + 1] & 255) << 8 | input[offset + 2] & 255;
            offset += 3;
            output[len++] = alphabet[(carry >> 18) & 63];
            output[len++] = alphabet[(carry >> 12) & 63];
            output[len++] = alphabet[(carry >> 6) & 63];
            output[len++] = alphabet[carry & 63];

            if (--linesRemaining == 0) {
                if (this.carriageReturn) {
                    output[len++] = 13;
                }

                output[len++] = 10;
                linesRemaining = LINE_GROUPS;
            }
        }

        final int i = offset;

        //finalize all bytes
        if (finishBlock) {

            // One byte is left, counting a carried one. Shifted left 4 it gives 12 bits, so 0xFF
            // yields 0xFF0, indices 63 and 48, plus two padding bytes when padding is on.
            if (i - this.state == stop - 1) {
                byte last;
                if (this.state > 0) {
                    last = this.tailBuffer[0];
                    tailIndex = 1;
                } else {
                    last = input[i];
                }
                int bits = (last & 255) << 4;
                this.state -= tailIndex;
                output[len++] = alphabet[bits >> 6 & 63];
                output[len++] = alphabet[bits & 63];
                if (this.padding) {
                    output[len++] = 61;
                    output[len++] = 61;
                }

                if (this.doNewline) {
                    if (this.carriageReturn) {
                        output[len++] = 13;
                    }

                    output[len++] = 10;
                }
            } else if (i - this.state == stop - 2) {
                // Two bytes are left, read from tailBuffer first. first<<10 | second<<2 gives 18
                // bits, so 0xFF 0xFF yields indices 63, 63 and 60, plus one padding byte.
                byte first = this.state > 0 ? this.tailBuffer[tailIndex++] : input[offset++];
                int bits = (first & 255) << 10;
                byte second = this.state > 1 ? this.tailBuffer[tailIndex++] : input[offset++];
                bits |= (second & 255) << 2;
                this.state -= tailIndex;
                output[len++] = alphabet[bits >> 12 & 63];
                output[len++] = alphabet[bits >> 6 & 63];
                output[len++] = alphabet[bits & 63];
                if (this.padding) {
                    output[len++] = 61;
                }

                if (this.doNewline) {
                    if (this.carriageReturn) {
                        output[len++] = 13;
                    }

                    output[len++] = 10;
                }
            } else if (this.doNewline && len > 0 && linesRemaining != LINE_GROUPS) {
                if (this.carriageReturn) {
                    output[len++] = 13;
                }

                output[len++] = 10;
            }
        } else if (i == stop - 1) {
            // When not finishing, the one or two trailing bytes are carried to the next call.
            this.tailBuffer[this.state++] = input[i];
        } else if (i == stop - 2) {
            this.tailBuffer[this.state++] = input[i];
            this.tailBuffer[this.state++] = input[i + 1];
        }

        this.op = len;
        this.linesRemaining = linesRemaining;
        return true;
    }

    @Override
    public int maxOutputSize(int input) {
        // Truncating size estimate: 30 bytes gives 8*30/5+10 = 58. process never checks bounds, so
        // a smaller buffer throws ArrayIndexOutOfBoundsException.
        return 8 * input / 5 + 10;
    }


    private static final byte[] STANDARD_ENCODE_TABLE = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    private static final byte[] URL_SAFE_ENCODE_TABLE = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 45, 95};

    Base64Encoder(int flags, byte[] output) {

        this.buffer = output;
        // Bit 1 disables padding, bit 2 disables line breaks, bit 4 adds a 13 byte before each
        // break, and bit 8 selects URL_SAFE_ENCODE_TABLE.
        this.padding = (flags & 1) == 0;
        this.doNewline = (flags & 2) == 0;
        this.carriageReturn = (flags & 4) != 0;
        this.encodeTable = (flags & 8) == 0 ? STANDARD_ENCODE_TABLE : URL_SAFE_ENCODE_TABLE;
        this.tailBuffer = new byte[2];
        this.state = 0;
        this.linesRemaining = this.doNewline ? LINE_GROUPS : -1;
    }


}
