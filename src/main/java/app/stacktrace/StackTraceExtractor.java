/*
 * Marks MessageMapper implementations that turn an array of stack-trace elements into text.
 */
package app.stacktrace;

public interface StackTraceExtractor extends mapper.MessageMapper<StackTraceElement[]> {

}
