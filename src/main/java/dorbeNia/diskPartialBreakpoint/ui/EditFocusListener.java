package dorbeNia.diskPartialBreakpoint.ui;

import android.view.View;

/**
 * Focus of an edit box: taking focus starts editing (the engine hears the id); losing it ends editing,
 * and the engine gets the last IME action, the text and the id.
 */
class EditFocusListener implements View.OnFocusChangeListener {
    final AddInputFieldTask task;
    final EditField field;

    EditFocusListener(AddInputFieldTask task, EditField field) {
        this.task = task;
        this.field = field;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            PlatformBridge.postRunnable(new FocusGainTask(this));
            return;
        }
        final int action = field.lastAction;
        final String text = field.getText().toString();
        final int id = task.id;
        field.lastAction = 0;
        PlatformBridge.postRunnable(() -> raisePopDatagram.sendRecord(action, text, id));
    }
}
