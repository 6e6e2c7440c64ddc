package zenvoRo.moDeviIn.resources.crypto;

/** The logging facade under the name the memory monitor uses. */
public class DebugLogger extends Logger {
}
