package zenvoRo.moDeviIn.support.crypto;

/** The logging facade under the name its callers use. */
public class AdLogger extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
