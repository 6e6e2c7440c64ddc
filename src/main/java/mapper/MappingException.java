package mapper;

/**
 * 映射错误的一般例外。
 */
public class MappingException extends RuntimeException {

    private static final long serialVersionUID = -5365630128856068164L;

    /**
     * 使用{@code null}作为其消息构造一个新的映射异常。
     */
    public MappingException() {
    }

    /**
     * 使用指定的详细信息消息构造一个新的映射异常。
     *
     * @param message 详细信息消息
     */
    public MappingException(final String message) {
        super(message);
    }

    /**
     * 使用指定的详细信息消息和原因构造新的映射异常。
     *
     * @param message 详细信息消息
     * @param cause 导致此异常的原因，可以为null。
     */
    public MappingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * 用指定的原因构造一个新的映射异常。
     *
     * @param cause 导致此异常的原因，可以为null。
     */
    public MappingException(final Throwable cause) {
        super(cause);
    }
}
