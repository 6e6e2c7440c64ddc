package zenvoRo.moDeviIn.resources.crypto;

/** The logging facade under the name its callers use. */
public class LogUtil extends Logger {
}
