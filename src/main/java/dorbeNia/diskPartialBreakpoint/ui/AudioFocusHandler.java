/*
 * Turns Android audio focus changes into task objects handed to PlatformBridge.postRunnable, so
 * the reaction runs wherever that bridge runs its runnables rather than inside the system
 * callback. Each task gets this handler as its constructor argument.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.media.AudioManager;

class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener
{
    @Override
    public void onAudioFocusChange(int focusChange)
    {
        // Focus codes not matched by any branch, such as the transient gain variants, are ignored.
        if(focusChange == AudioManager.AUDIOFOCUS_LOSS)
        {
            PlatformBridge.postRunnable(new AudioFocusLossTask(this));
        }
        else if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        {
            PlatformBridge.postRunnable(new AudioFocusTransientLossTask(this));
        }
        else if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        {
            PlatformBridge.postRunnable(new AudioFocusDuckTask(this));
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
        {
            PlatformBridge.postRunnable(new AudioFocusGainTask(this));
        }
    }
}
