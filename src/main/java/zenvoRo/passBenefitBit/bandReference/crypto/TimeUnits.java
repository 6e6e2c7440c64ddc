package zenvoRo.passBenefitBit.bandReference.crypto;

public interface TimeUnits {

    /** Number of seconds in a minute. */
    static final int SECONDS_PER_MINUTE = 60;

    /** Number of seconds in an hour. */
    static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;

    /** Number of seconds in a day. */
    static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;

    /** Number of seconds in a second. */
    static final int SECONDS_PER_SECOND = 1;
}
