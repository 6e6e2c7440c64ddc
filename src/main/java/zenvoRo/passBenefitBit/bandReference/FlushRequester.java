package zenvoRo.passBenefitBit.bandReference;

/** Flushes a text to the engine on the game thread (FlushTask). */
public class FlushRequester {
    public static void flush(String text) {
        reReflection.queueTask(new FlushTask(new FlushRequester(), text));
    }
}
