package mapper;

/**
 * 消息映射器服务接口
 *
 * @param <T> 要映射的参数的类型。
 */
public interface MessageMapper<T> {

    /**
     * 获取参数的消息。
     *
     * @param value 要映射的参数
     * @return 映射得到的消息
     */
    String map(T value);
}
