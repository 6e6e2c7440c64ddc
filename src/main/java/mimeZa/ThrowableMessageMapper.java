package mimeZa;

import mapper.MessageMapper;

/**
 * Throwable 的消息映射器。
 */
public interface ThrowableMessageMapper extends MessageMapper<Throwable> {
}
