package zenvoRo.passBenefitBit.bandReference.instrument.probe.parser;

/**
 * A parsed reply: the value handed to the result listener, or the server's refusal with its message.
 */
public class BaseResponseBody {
    public final Object value;
    private final boolean success;
    private final String errorMessage;

    /** A successful reply carrying {@code value}. */
    public BaseResponseBody(Object value) {
        this(value, true, null);
    }

    public BaseResponseBody(Object value, boolean success, String errorMessage) {
        this.value = value;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The type of the value held, or null when there is none. */
    public String contentType() {
        return value == null ? null : value.getClass().getName();
    }

    public boolean isEmpty() {
        return value == null;
    }
}
