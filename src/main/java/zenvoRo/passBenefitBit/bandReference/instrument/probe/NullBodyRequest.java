/*
 * A response body with no content: it reports a null content type, answers true to isEmpty, and
 * passes its tag to the base class.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.BaseResponseBody;

class NullBodyRequest extends BaseResponseBody {
    final NullBodyOwner owner;

    NullBodyRequest(NullBodyOwner owner, Object tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public String contentType() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
