/*
 * Stand-in for the native game engine (not in this tree): the one journal in which the engine shadows
 * record every call the Java side makes into a `native` method. Tests and the start read it.
 */
package engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EngineJournal {
    private static final List<String> calls = new ArrayList<>();

    private EngineJournal() {
    }

    /** Records one native call as "Class.method(arg, ...)". */
    public static synchronized void record(String call, Object... args) {
        StringBuilder sb = new StringBuilder(call).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            Object a = args[i];
            sb.append(a instanceof byte[] ? Arrays.toString((byte[]) a) : String.valueOf(a));
        }
        calls.add(sb.append(')').toString());
    }

    public static synchronized List<String> entries() {
        return new ArrayList<>(calls);
    }

    /** The calls beside the log lines that the log bridge hands on (componentParameter.caClasMo). */
    public static synchronized List<String> withoutLogLines() {
        List<String> rest = new ArrayList<>();
        for (String call : calls) {
            if (!call.startsWith("componentParameter.caClasMo(")) rest.add(call);
        }
        return rest;
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
