/*
 * Builds one input field on the UI side when run. It creates an EditField on
 * raisePopDatagram.activity and configures it as a hidden, transparent, single-line field with
 * white text. It places the field in raisePopDatagram.host at the given pixel margins and size,
 * attaches four listeners that each receive this task and the field, and finally registers the
 * field in raisePopDatagram.views under id. UpdateFieldTask looks up fields by that same id and
 * does nothing if this task has not yet registered one.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

class AddInputFieldTask implements Runnable {
    /**
     * Used twice: as the text size and, converted through dpToPx, as the left padding.
     */
    final float padding;

    final int marginLeft;

    final int marginTop;

    final int width;

    final int height;

    /**
     * Key under which the field is stored in raisePopDatagram.views; the listeners also pass it to
     * hideKeyboard.
     */
    final int id;

    AddInputFieldTask(float padding, int marginLeft, int marginTop, int width, int height, int id) {
        this.padding = padding;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    @Override
    public void run() {
        EditField editField = new EditField(raisePopDatagram.activity);
        editField.setFocusable(true);
        editField.setFocusableInTouchMode(true);
        editField.applyTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        editField.applyImeAction(EditorInfo.IME_ACTION_DONE);
        editField.setBorderWidth(0);
        editField.setHintTextColor(Color.GRAY);
        // The field starts as GONE, so it takes no space until its visibility is changed.
        editField.setVisibility(View.GONE);
        editField.setBackgroundColor(Color.TRANSPARENT);
        editField.setTextColor(Color.WHITE);
        editField.setSingleLine();
        editField.applyTextSize(padding);
        int paddingPixels = raisePopDatagram.dpToPx(padding);
        // Only the left edge is padded, so text starts indented by the converted padding while the
        // other sides stay flush.
        editField.setPadding(paddingPixels, 0, 0, 0);
        // The WRAP_CONTENT sizes are overwritten right after by the explicit width and height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.topMargin = marginTop;
        lp.width = width;
        lp.height = height;
        // TOP|LEFT gravity makes the margins count from the top-left corner of the host.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        raisePopDatagram.host.addView(editField, lp);

        editField.setTag(false);
        editField.addTextChangedListener(new TextChangeWatcher(this, editField));
        editField.setOnFocusChangeListener(new EditFocusListener(this, editField));
        editField.setOnKeyListener(new EnterKeyListener(this, editField));
        editField.setOnEditorActionListener(new EditorActionListener2(this, editField));

        // Registered last, after all listeners are attached, so a lookup by id finds a fully
        // configured field.
        raisePopDatagram.views.put(id, editField);
    }
}
