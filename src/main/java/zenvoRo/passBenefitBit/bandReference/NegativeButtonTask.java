/*
 * Main-thread task that sets the shared builder's negative button text. It then wires both a click
 * on that button and a cancel of the dialog to report result 2 for stGetter.dialogId.
 */
package zenvoRo.passBenefitBit.bandReference;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class NegativeButtonTask implements Runnable
{
    final String text;

    NegativeButtonTask(String buttonText)
    {
        this.text = buttonText;
    }

    @Override
    public void run()
    {
        // This creates the builder on first use, so the two builder calls below always have an
        // instance to configure.
        stGetter.ensureDialog();
        AppLog.warn(stGetter.class.getName(), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x3a) + text);
        stGetter.builder.setNegativeButton(this.text, new NegativeClickListener(this));
        // The builder is set non-cancelable, so this listener fires only when the dialog is
        // cancelled from code.
        stGetter.builder.setOnCancelListener(new DialogCancelListener(this));
    }
}
