package app.stacktrace;

public interface StackTraceExtractor extends MessageMapping.MessageMapper<StackTraceElement[]> {

}
