/*
 * Checks the engine-driven edit fields and the input bar inside a running HostActivity, with
 * ShadowInputController standing in for the input controller. A raisePopDatagram is attached to
 * the host's content view, and the tests then drive fields through its static methods by numeric
 * id and read them back from its static views map. Work posted by these calls runs only when
 * idle() drains first the main looper and then the game looper. What the fields report back is
 * read from EngineJournal, which setUp clears once the host has settled.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import engine.EngineJournal;
import engine.ShadowInputController;

/** U1 edit boxes and U2 input bar, as the engine drives them through the host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInputController.class)
public class EditBoxTest {
    /**
     * Rebuilt for every test; torn down in tearDown so no activity carries over between tests.
     */
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        // The new instance is not kept; after this the tests use only raisePopDatagram's static
        // members.
        new raisePopDatagram(host.getContentView());
        idle();
        // Cleared after idling, so entries from starting the host and attaching the fields do not
        // show up in this test's assertions.
        EngineJournal.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * The main looper is drained first and the game looper second, so engine reports posted from
     * the UI thread in the same step reach the journal before the test asserts.
     */
    private void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(host.getGameLooper()).idle();
    }

    /**
     * The id of the most recent field from add; tests copy it before adding another field.
     */
    private int id;

    /** Adds a field as the engine does; its id (ids go on rising from one test to the next) is kept in id. */
    private EditField add(int x, int y, int w, int h, float textSize) {
        // The field is created by posted work, so the views map only holds it after the idle.
        id = raisePopDatagram.addInputField(x, y, w, h, textSize);
        idle();
        return raisePopDatagram.views.get(id);
    }

    @Test
    public void fieldAppearsInTheHostAndTypedTextAndFocusReachTheEngine() {
        EditField first = add(10, 20, 300, 40, 16f);
        int a = id;
        EditField second = add(10, 80, 300, 40, 16f);
        // This makes only the second field visible. The first field's parent is checked before its
        // own setVisible call.
        raisePopDatagram.setVisible(id, true);
        assertSame(host.getContentView(), first.getParent());
        raisePopDatagram.setVisible(a, true);
        raisePopDatagram.setText(a, "abc");
        idle();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("abc", first.getText().toString());
        assertEquals(3, first.getSelectionStart());
        // Setting the text from the engine must leave the journal empty, apart from log lines.
        assertTrue("the engine's own text is not sent back", EngineJournal.withoutLogLines().isEmpty());

        // The expected journal order traces the steps that follow. Focus on the first field
        // reports its id, and the append reports the new text "abcd". Moving focus to the second
        // field first reports the stored action 3 with the first field's text, then reports the
        // second field's id.
        first.requestFocus();
        first.append("d");
        first.lastAction = 3;
        second.requestFocus();
        idle();
        assertEquals(Arrays.asList(
                "raisePopDatagram.hashArchitectureImplement(" + a + ")",
                "raisePopDatagram.rawEq(" + a + ", abcd)",
                "raisePopDatagram.recContainerSlider(3, abcd, " + a + ")",
                "raisePopDatagram.hashArchitectureImplement(" + id + ")"), EngineJournal.withoutLogLines());
        // Once reported, the pending action is reset to 0 so it is not sent again.
        assertEquals(0, first.lastAction);
    }

    @Test
    public void frameAndPaddingsKeepTheEnginesArgumentOrder() {
        EditField field = add(1, 2, 3, 4, 16f);
        float density = host.getResources().getDisplayMetrics().density;
        // The default left padding is 16dp rounded to pixels; at density 1.5 that is 24.
        assertEquals(Math.round(16 * density), field.getPaddingLeft());
        raisePopDatagram.setFrame(id, 11, 22, 333, 44);
        raisePopDatagram.setPaddings(id, 5, 6, 7, 8);
        raisePopDatagram.setAlpha(id, 0);
        raisePopDatagram.setReturnType(id, EditorInfo.IME_ACTION_GO);
        idle();
        // Masked so that only the action bits are compared, ignoring other IME flags.
        assertEquals(EditorInfo.IME_ACTION_GO, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) field.getLayoutParams();
        // The frame's x and y become the left and top margins, and its width and height become the
        // layout size.
        assertEquals(Arrays.asList(11, 22, 333, 44), Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height));
        assertEquals(Arrays.asList(8, 5, 6, 7), Arrays.asList(field.getPaddingLeft(), field.getPaddingTop(),
                field.getPaddingRight(), field.getPaddingBottom()));
        assertEquals(0f, field.getAlpha(), 0f);
    }

    @Test
    public void composingRangeIsClampedToTheText() {
        EditField field = add(0, 0, 100, 30, 12f);
        raisePopDatagram.setText(id, "hello");
        // The selection 1..99 is clamped to the five-character text, giving 1..5. The composing
        // span 0..2 already fits and is kept as is.
        raisePopDatagram.setComposingRange(id, 1, 99, 0, 2);
        idle();
        assertEquals(1, field.getSelectionStart());
        assertEquals(5, field.getSelectionEnd());
        assertEquals(0, BaseInputConnection.getComposingSpanStart(field.getText()));
        assertEquals(2, BaseInputConnection.getComposingSpanEnd(field.getText()));
    }

    @Test
    public void keyboardStepsStopAtTheHiddenInputServiceAfterTakingFocus() {
        EditField field = add(0, 0, 100, 30, 12f);
        raisePopDatagram.setVisible(id, true);
        idle();
        // RequestFocusTask: the field takes focus, then the hidden service name leaves no InputMethodManager
        assertThrows(NullPointerException.class, () -> raisePopDatagram.requestFocusOn(id));
        assertTrue(field.hasFocus());
        idle();
        // The only report is the focus change, delivered once the loopers are drained.
        assertEquals(Arrays.asList("raisePopDatagram.hashArchitectureImplement(" + id + ")"), EngineJournal.withoutLogLines());
    }

    @Test
    public void inputBarStopsAtItsHiddenColourAndAddsNothing() {
        // Child count taken beforehand to show that the failed showInput leaves the view tree
        // unchanged.
        int children = host.getContentView().getChildCount();
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> InputController.showInput("hi", 10, false, true, "", ""));
        // The failure must come from colour parsing, which the stack trace shows.
        assertTrue(Arrays.toString(e.getStackTrace()).contains("Color.parseColor"));
        assertEquals(children, host.getContentView().getChildCount());
        // A separate InputController built on the host can still report a status, and the host
        // does not finish.
        new InputController(host).report("done");
        idle();
        assertEquals(Arrays.asList("InputController.handleStatus(done)"), EngineJournal.withoutLogLines());
        assertFalse(host.isFinishing());
    }
}
