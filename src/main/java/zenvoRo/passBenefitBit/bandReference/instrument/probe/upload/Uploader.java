/*
 * Abstract upload contract: upload sends what a RequestInfo describes, reports progress through a
 * RangeListener and returns a String; remove takes the same RequestInfo.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.upload;

import java.io.IOException;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.RequestInfo;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;

public abstract class Uploader {

    public abstract String upload(RequestInfo requestInfo, RangeListener listener) throws IOException;

    public abstract void remove(RequestInfo requestInfo);
}
