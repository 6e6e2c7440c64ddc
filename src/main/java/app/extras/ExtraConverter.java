package app.extras;

public interface ExtraConverter<T> extends MessageMapping.MessageMapper<T> {

}
