/*
 * Turns a Throwable into message text by passing it to ThrowableFormatter.format.
 */
package mimeZa;

import errors.ThrowableFormatter;

/**
 * 默认抛出消息映射器实现。
 */
public class DefaultThrowableMessageMapper implements ThrowableMessageMapper {

    @Override
    public String map(final Throwable value) {
        return ThrowableFormatter.format(value);
    }
}
