package zenvoRo.passBenefitBit.bandReference.chilModeCompiler;

/** Told when a configuration value changed. */
public interface ConfigValueCallback {
    void onValueChanged(String value);
}
