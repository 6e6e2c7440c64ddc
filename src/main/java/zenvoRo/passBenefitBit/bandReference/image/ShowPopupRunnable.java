/*
 * Shows the overlay's popup centred over the posted view when it runs, unless hide has cleared
 * visible in the meantime; in that case it only logs.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.Gravity;
import android.view.View;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.core.crypto.LogUtil;

class ShowPopupRunnable implements Runnable {
    final LoadingOverlay owner;
    final View view;

    ShowPopupRunnable(LoadingOverlay owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if(owner.visible){
            LogUtil.debug((StringDecoder.decodeByteMiddle(new byte[]{}, (byte)89, new byte[]{})),(StringDecoder.decode(new byte[]{}, new byte[]{},(byte)89)));
            // Gravity.CENTER with zero offsets centres the popup in the window of the given view.
            // show creates the popup before it posts this task.
            owner.popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }else{
            LogUtil.debug((StringDecoder.decodeByteMiddle(new byte[]{}, (byte)89, new byte[]{})),(StringDecoder.decodeByteMiddle(new byte[]{}, (byte)89, new byte[]{})));
        }
    }
}
