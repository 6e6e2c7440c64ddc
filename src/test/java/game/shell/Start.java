/*
 * Runs the launcher activity through setup and drains the main and game loopers. It then prints
 * the decor view tree with sizes, every Robolectric log line, and the engine journal. The only
 * assertion is that the host does not finish itself, so the printout is the output that matters.
 */
package game.shell;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import engine.EngineJournal;

/**
 * The start: builds the launcher activity under Robolectric, lets it come up and prints its view tree,
 * the log and the engine journal. Run it with `mvn -B test -Dtest=Start` (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Cleared so that the journal shows only calls from this start.
        EngineJournal.clear();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(host.getGameLooper()).idle();

        StringBuilder out = new StringBuilder("\n== view tree\n");
        tree(host.getWindow().getDecorView(), "", out);
        out.append("== log\n");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.append(level(item.type)).append('/').append(item.tag).append(": ").append(item.msg).append('\n');
        }
        out.append("== engine journal\n");
        for (String call : EngineJournal.entries()) {
            out.append(call).append('\n');
        }
        if (EngineJournal.entries().isEmpty()) {
            out.append("(no native call yet)\n");
        }
        System.out.println(out);
        assertFalse("the host activity stays up", host.isFinishing());
    }

    private static void tree(View v, String indent, StringBuilder out) {
        // Views without an id print none; others print their id in hex, so 0x7f0a0012 prints "
        // #7f0a0012".
        String id = v.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(v.getId());
        out.append(indent).append(v.getClass().getName()).append(id).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight())
                .append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        // Depth-first walk, indenting two spaces per level.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                tree(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static char level(int type) {
        // Log priorities 2 to 7 (VERBOSE to ASSERT) map to V, D, I, W, E, A; the type is clamped
        // to 0..7, so 0 and 1 print '?' and 9 prints 'A' without throwing.
        return "??VDIWEA".charAt(Math.max(0, Math.min(7, type)));
    }
}
