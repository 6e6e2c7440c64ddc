/*
 * Holds six string constants, each made by one StringDecoder call with key byte 121 when the class
 * is first initialized, so every later read returns that same value.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import priveTro.StringDecoder;

/**
 * Configuration key constants for the analytics system.
 */

// 設定キー定数
public class ConfigKeys {
    public static final String firstKey = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 121, new byte[]{});
    public static final String logPrefix = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 121, new byte[]{});
    /**
     * keyAdRevenue and keyAdNetwork use decodeByteFirst, while the other four constants use
     * decodeByteMiddle.
     */
    public static final String keyAdRevenue = StringDecoder.decodeByteFirst((byte) 121, new byte[]{}, new byte[]{});
    public static final String keyAdNetwork = StringDecoder.decodeByteFirst((byte) 121, new byte[]{}, new byte[]{});
    public static final String keyCurrency = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 121, new byte[]{});
    public static final String lastKey = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 121, new byte[]{});
}
