package zenvoRo.passBenefitBit.bandReference.analytics;

/** The attribution session that {@link EventHub#setSession} keeps. */
public class KeyValueRecord {
    public String key;
    public String value;
    public String name;
}
