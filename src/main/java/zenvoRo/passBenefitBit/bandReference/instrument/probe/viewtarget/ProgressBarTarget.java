/*
 * Weakly held progress bar target that sets the bar's progress value and then redraws it whenever
 * the base class posts an update.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget;

import android.view.View;
import android.widget.ProgressBar;

/**
 * 更新进度条的ViewTarget.
 */

public class ProgressBarTarget extends WeakViewTarget {
    public ProgressBarTarget(ProgressBar progressBar) {
        super(progressBar);
    }

    @Override
    public void applyProgress(int progress, View view) {
        // The cast holds because the constructor only accepts a ProgressBar, which is the view the
        // base class passes back.
        ProgressBar progressBar = (ProgressBar) view;
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }
}
