/*
 * Runnable carrying two ints, which are the dialog id and result code when stGetter.reportResult
 * queues it. It logs both and passes them to the native stGetter.onlineSofMemberwise.
 */
package zenvoRo.passBenefitBit.bandReference;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class NativeCallTask implements Runnable
{
    final int firstValue;
    final int secondValue;

    NativeCallTask(int first, int second)
    {
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public void run()
    {
        AppLog.warn(stGetter.class.getName(), StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0xa8, new byte[]{ }) + String.valueOf(firstValue) + StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0xa8, new byte[]{ }) + String.valueOf(secondValue));
        // The values are passed in the order they were received, first then second, matching
        // reportResult's id and result.
        stGetter.onlineSofMemberwise(this.firstValue, this.secondValue);
    }
}
