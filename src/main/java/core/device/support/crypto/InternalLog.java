package core.device.support.crypto;

/** The logging facade under the name its callers use. */
public class InternalLog extends zenvoRo.moDeviIn.resources.crypto.Logger {
}
