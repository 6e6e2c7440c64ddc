package zenvoRo.moDeviIn.common.crypto;

/** The logging facade under the name its callers use. */
public class LogUtil extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
