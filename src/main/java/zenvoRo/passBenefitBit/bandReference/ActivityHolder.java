package zenvoRo.passBenefitBit.bandReference;

/** The current activity under the name the orientation code uses: reReflection.currentActivity(). */
public class ActivityHolder extends reReflection {
}
