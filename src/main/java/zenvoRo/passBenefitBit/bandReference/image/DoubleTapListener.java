/*
 * Turns a double tap on a ZoomableImageView into an animated zoom about the tap point. The zoom is
 * posted as a ZoomRunnable 16 ms later. It heads toward doubleTapScale when the current scale is
 * below it, and otherwise back to minScale.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomableImageView zoomableImageView;
	DoubleTapListener(ZoomableImageView zoomableImageView){
		this.zoomableImageView = zoomableImageView;
	}
    @Override
    public boolean onDoubleTap(MotionEvent e){
      // While animating is set, further double taps are consumed and ignored, so two zoom
      // animations never overlap.
      if (this.zoomableImageView.animating) {
        return true;
      }

      float x = e.getX();
      float y = e.getY();

      if (this.zoomableImageView.getCurrentScale() < ZoomableImageView.doubleTapScale) {
        this.zoomableImageView.postDelayed(new ZoomRunnable(this.zoomableImageView,
            ZoomableImageView.doubleTapScale, x, y), 16);
        this.zoomableImageView.animating = true;
      } else {
        this.zoomableImageView.postDelayed(new ZoomRunnable(this.zoomableImageView,
            this.zoomableImageView.minScale, x, y), 16);
        this.zoomableImageView.animating = true;
      }

      return true;
    }

  }
