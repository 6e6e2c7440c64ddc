package zenvoRo.passBenefitBit.bandReference.instrument.probe.parser;

/**
 * Turns the text a request got back into a {@link BaseResponseBody}; a thrown exception counts as a parse error.
 */
public abstract class Parser {
    public abstract BaseResponseBody parse(String body) throws Exception;
}
