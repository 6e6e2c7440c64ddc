/*
 * Animates a ZoomableImageView toward a target scale by reposting itself. Each frame multiplies
 * the shared draw matrix by a fixed step around the focus point, then clamps translation and
 * applies the matrix. Once the target is reached or passed, it scales by the exact remaining ratio
 * and clears the view's animating flag.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Matrix;

class ZoomRunnable implements Runnable {
    static final float zoomInScale = 1.07F;
    static final float zoomOutScale = 0.93F;
    private float targetScale;
    private float pivotX;
    private float pivotY;
    private float scaleStep;
    final ZoomableImageView view;

    public ZoomRunnable(ZoomableImageView view, float targetScale, float focusX, float focusY) {
        this.view = view;
        this.targetScale = targetScale;
        pivotX = focusX;
        pivotY = focusY;
        // Direction is fixed here. A starting scale equal to the target picks the zoom-out step,
        // which the final correction undoes in the first frame.
        if (view.getCurrentScale() < this.targetScale) {
            scaleStep = zoomInScale;
        } else {
            scaleStep = zoomOutScale;
        }
    }

    @Override
    public void run() {
        Matrix matrix = view.drawMatrix;
        matrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
        view.clampTranslation();
        view.setImageMatrix(view.drawMatrix);
        float currentScale = view.getCurrentScale();
        // Keep stepping until the target scale is reached, then snap to it exactly
        if ((scaleStep > 1.0f && currentScale < targetScale) || (scaleStep < 1.0f && targetScale < currentScale)) {
            // Roughly one frame at 60 Hz.
            view.postDelayed(this, 16);
        } else {
            // Example: stepping past a target of 2 to 2.1 gives a delta of about 0.952, which
            // scales back to the target.
            final float deltaScale = targetScale / currentScale;
            view.drawMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
            view.clampTranslation();
            view.setImageMatrix(view.drawMatrix);
            view.animating = false;
        }
    }
}
