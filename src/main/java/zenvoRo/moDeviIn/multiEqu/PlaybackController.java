/*
 * Abstract playback contract: subclasses report playing state, seek, stop, and prepare against an
 * Activity.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

public abstract class PlaybackController {
  private static String lastTag = "";

  public abstract boolean isPlaying();

  public abstract void seekTo(long position);

  public abstract void stop();

  public abstract void prepare(Activity activity);
}
