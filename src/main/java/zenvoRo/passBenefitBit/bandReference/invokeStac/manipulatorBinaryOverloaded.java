package zenvoRo.passBenefitBit.bandReference.invokeStac;

/** ScreenOrientationManager under its old name (AutoRotateTask). */
class manipulatorBinaryOverloaded extends ScreenOrientationManager {
}
