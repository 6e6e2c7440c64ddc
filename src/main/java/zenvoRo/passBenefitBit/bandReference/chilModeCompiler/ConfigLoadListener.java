package zenvoRo.passBenefitBit.bandReference.chilModeCompiler;

/** Told once the remote configuration has been loaded (LoadMonitor). */
public interface ConfigLoadListener {
    void onConfigLoaded();
}
