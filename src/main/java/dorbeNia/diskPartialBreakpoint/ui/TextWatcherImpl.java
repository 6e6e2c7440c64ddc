/*
 * Bound to one input bar. Only afterTextChanged acts; the other two callbacks are empty.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Sends the input bar's text to the engine after each change. */
class TextWatcherImpl implements TextWatcher {
    final InputEditText editText;

    TextWatcherImpl(InputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing filters here, so text set by code is reported along with typed text.
        editText.controller.report(s.toString());
    }
}
