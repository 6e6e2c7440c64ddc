package zenvoRo.passBenefitBit.bandReference.invokeStac;

/** ScreenOrientationManager under its old name (AutoRotateTask). */
public class manipulatorBinaryOverloaded extends ScreenOrientationManager {
}
