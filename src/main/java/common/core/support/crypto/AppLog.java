package common.core.support.crypto;

/** The logging facade under the name its callers use. */
public class AppLog extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
