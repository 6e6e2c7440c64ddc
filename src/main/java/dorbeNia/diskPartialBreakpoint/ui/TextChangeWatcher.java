/*
 * Bound to one input-field task and its box. Only afterTextChanged does work; the other two
 * callbacks are empty.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Sends the text of an edit box to the engine after each change the user makes. */
class TextChangeWatcher implements TextWatcher {
    final AddInputFieldTask task;
    final EditField field;

    TextChangeWatcher(AddInputFieldTask task, EditField field) {
        this.task = task;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When takeInternalUpdate returns true the change is not sent, so text set by code is not
        // echoed back to the engine.
        if (field.takeInternalUpdate()) return;
        final int id = task.id;
        // The id and text are copied now, because the Editable can change again before the posted
        // task runs.
        final String text = s.toString();
        PlatformBridge.postRunnable(() -> raisePopDatagram.sendRaw(id, text));
    }
}
