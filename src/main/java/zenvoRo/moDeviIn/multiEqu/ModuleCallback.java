package zenvoRo.moDeviIn.multiEqu;

/** The listener type a {@link ModuleBase} holds; its callers only keep and hand it on. */
public interface ModuleCallback {
}
