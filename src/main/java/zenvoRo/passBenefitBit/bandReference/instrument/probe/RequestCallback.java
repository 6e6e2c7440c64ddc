package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.compress.Compressor;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;

/**
 * The per-request options that {@link RequestBuilder} collects: a compressor for the file and a parser for the reply.
 */
public class RequestCallback {
    private final Compressor compressor;
    private final Parser parser;

    RequestCallback(RequestBuilder builder) {
        this.compressor = builder.headers;
        this.parser = builder.executor;
    }

    public Compressor getCompressor() {
        return compressor;
    }

    public Parser getParser() {
        return parser;
    }
}
