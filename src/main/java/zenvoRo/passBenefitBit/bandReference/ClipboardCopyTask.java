/*
 * A UI-thread task that replaces the current activity's primary clip with the given text, as plain
 * text without a label.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts a text on the clipboard (UI thread). */
class ClipboardCopyTask implements Runnable {
    final String text;

    ClipboardCopyTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        Activity act = reReflection.currentActivity();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
