/*
 * Wraps a task so that running it from any thread re-posts it to the given Activity's UI thread,
 * where it executes.
 */
package zenvoRo.functorPerformance.maiDriPop;

import android.app.Activity;

class ActivityRunnable implements Runnable{
    final Activity activity;
    final Runnable runnable;

    ActivityRunnable(final Activity activity, final Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // A null task is allowed and makes the UI-thread step a no-op.
                if (ActivityRunnable.this.runnable != null) {
                    ActivityRunnable.this.runnable.run();
                }
            }
        });
    }
}
