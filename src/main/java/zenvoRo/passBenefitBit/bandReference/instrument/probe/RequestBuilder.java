/*
 * Fluent builder holding a Compressor and a Parser; each setter returns the builder so calls
 * chain, and build hands the builder itself to a new RequestCallback.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.compress.Compressor;

public class RequestBuilder {
    Compressor headers;
    Parser executor;

    public RequestBuilder setHeaders(Compressor headers) {
        this.headers = headers;
        return this;
    }

    public RequestBuilder setExecutor(Parser executor) {
        this.executor = executor;
        return this;
    }

    public RequestCallback build() {
        return new RequestCallback(this);
    }
}
