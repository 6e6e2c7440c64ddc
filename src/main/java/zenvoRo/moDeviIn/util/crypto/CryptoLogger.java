package zenvoRo.moDeviIn.util.crypto;

/** The logging facade under the name its callers use. */
public class CryptoLogger extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
