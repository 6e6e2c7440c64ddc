/*
 * Main-thread task that makes sure the shared stGetter builder exists. If no input view is set
 * yet, it creates a single-line EditText on the current activity and attaches it to the builder as
 * its content view.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.widget.EditText;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class InputViewTask implements Runnable
{
    InputViewTask()
    {

    }

    @Override
    public void run()
    {
        // This must come first, because the builder used below is created lazily.
        stGetter.ensureDialog();
        // An existing view is kept, so a second call does not replace the view the builder already
        // holds.
        if (stGetter.inputView == null) {
            AppLog.warn(stGetter.class.getName(), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x3a));
            stGetter.inputView = new EditText(reReflection.currentActivity());
            ((EditText)stGetter.inputView).setSingleLine(true);
            stGetter.builder.setView(stGetter.inputView);
        }
    }
}
