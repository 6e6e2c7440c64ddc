package zenvoRo.moDeviIn.resources.common;

import android.os.AsyncTask;

/**
 * Work done off the main thread with its result handed back on it: {@link AsyncTask} under the name the loaders use.
 */
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
