package zenvoRo.moDeviIn.common.crypto;

/** The string checks under the name their callers use. */
public class StringUtil extends zenvoRo.moDeviIn.resources.crypto.StringUtil {
}
