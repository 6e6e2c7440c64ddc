package app.json;

public interface StringFormatter extends MessageMapping.MessageMapper<String> {

}
