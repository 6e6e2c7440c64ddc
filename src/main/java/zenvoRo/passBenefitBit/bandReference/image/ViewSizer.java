/*
 * Holds one view so its height or width can be set through plain setter calls. When no view has
 * been set, both setters do nothing.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.View;
import android.view.ViewGroup;

public class ViewSizer {
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public void setHeight(int h) {
        if (view != null) {
            ViewGroup.LayoutParams params = this.view.getLayoutParams();
            // Assumes the view already has layout params, so getLayoutParams returns an object to
            // modify.
            params.height = h;
            this.view.requestLayout();
        }
    }

    public void setWidth(int w) {
        if (view != null) {
            ViewGroup.LayoutParams params = this.view.getLayoutParams();
            params.width = w;
            this.view.requestLayout();
        }
    }
}
