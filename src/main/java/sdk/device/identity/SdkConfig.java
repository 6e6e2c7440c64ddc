package sdk.device.identity;

/** Paths the device-id code shares between its steps. */
public final class SdkConfig {

    /** The id file's directory under external storage, with a leading separator; set when an id is resolved. */
    public static String idDirectory = "";

    private SdkConfig() {
    }
}
