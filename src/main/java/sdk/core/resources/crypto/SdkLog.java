package sdk.core.resources.crypto;

/** The logging facade under the name its callers use. */
public class SdkLog extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
