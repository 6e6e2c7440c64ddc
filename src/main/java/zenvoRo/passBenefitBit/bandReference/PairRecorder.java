/*
 * Runnable that appends an int pair to the shared reReflection.valueList as two Longs, creating
 * the list on first use. When replaceLastPair is set, it first removes the previously recorded
 * pair and clears the flag. When the list is empty, the first value is saved as startValue and 0
 * is stored in its place.
 */
package zenvoRo.passBenefitBit.bandReference;

import priveTro.StringDecoder;

import java.util.ArrayList;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class PairRecorder implements Runnable {
    final int firstValue;
    final int secondValue;

    PairRecorder(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        try {
            // Both values are widened to long to match the list's Long elements.
            long pause = firstValue;
            long duration = secondValue;

            if (reReflection.valueList == null) {
                reReflection.valueList = new ArrayList<Long>();
            }

            // 需要替换时先去掉最后一对数值
            if (reReflection.replaceLastPair) {
                // Two removals drop the last pair. With fewer than two entries, remove throws
                // IndexOutOfBoundsException, which is caught below, and the flag stays true.
                reReflection.valueList.remove(reReflection.valueList.size() - 1);
                reReflection.valueList.remove(reReflection.valueList.size() - 1);
                reReflection.replaceLastPair = false;
            }

            // Example: recording (500,100) and then (300,50) into an empty list gives startValue
            // 500 and the list [0,100,300,50].
            if (reReflection.valueList.size() == 0) {
                reReflection.startValue = pause;
                reReflection.valueList.add(Long.valueOf(0L));
            } else {
                reReflection.valueList.add(pause);
            }

            reReflection.valueList.add(duration);
        } catch (Exception e) {
            AppLog.error(StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x83, new byte[]{ }), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x83) + e.getMessage());
            AppLog.error(StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x83, new byte[]{ }), e.getMessage());
        }
    }
}
