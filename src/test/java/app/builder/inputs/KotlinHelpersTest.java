/*
 * Checks two Kotlin helpers: withInput stores an input in the builder's map, and the rebind
 * reporter hooks accept an error without throwing.
 */
package app.builder.inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.yandex.div.core.view2.logging.bind.RebindReporterKt;
import com.yandex.div.core.view2.logging.bind.SimpleRebindReporter;
import com.yandex.yatagan.AutoBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KotlinHelpersTest {

    @Test
    public void withInputKeysTheInputByItsRuntimeClass() {
        AutoBuilder builder = new AutoBuilder();
        List<String> input = new ArrayList<>();
        assertSame(builder, BuilderInputKt.withInput(builder, input));
        // The key is the runtime class ArrayList, not the declared type List.
        assertSame(input, builder.inputs.get(ArrayList.class));
        assertFalse(builder.inputs.containsKey(List.class));
        assertEquals(1, builder.inputs.size());
    }

    @Test
    public void rebindHooksSwallowTheErrorTheyAreGiven() {
        SimpleRebindReporter reporter = new SimpleRebindReporter() { };
        RebindReporterKt.reportBindStart(reporter);
        // No assertion follows, so the test passes only if neither this call nor reportBindEnd
        // throws.
        RebindReporterKt.reportBindError(reporter, new IllegalStateException("bind failed"));
        RebindReporterKt.reportBindEnd(reporter);
    }
}
