package zenvoRo.passBenefitBit.bandReference;

/** Keeps the name under which the app's install-wide settings are stored. */
public final class AppStats {
    private static String installId = "";

    private AppStats() {
    }

    /** Registers the store name and hands it back as the install id. */
    public static synchronized String registerInstallId(String name) {
        installId = name == null ? "" : name;
        return installId;
    }
}
