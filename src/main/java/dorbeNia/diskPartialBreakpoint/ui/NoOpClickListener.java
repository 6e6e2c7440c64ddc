/*
 * A dialog click listener that does nothing for any button; it keeps a reference to the
 * ActivityHost passed in.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final ActivityHost owner;

    NoOpClickListener(ActivityHost host) {
        owner = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
