/*
 * init discards the tracker it fetches; the call only forces the singleton to be built and
 * registered.
 */
package zenvoRo.passBenefitBit.bandReference.analytics2;

import priveTro.ByteStrings;

public class AnalyticsInitializer {
    private static final String INIT_LOG = ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)122);
    public static void init() {
        AnalyticsTracker.getInstance();
    }
}
