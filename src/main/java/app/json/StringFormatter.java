/*
 * Marks MessageMapper implementations that take String input, such as JsonFormatter.
 */
package app.json;

public interface StringFormatter extends mapper.MessageMapper<String> {

}
