/*
 * Shows a drawable through drawMatrix so the user can pinch, double-tap and drag it behind a
 * centered square crop area, then export that square as a bitmap. On the first global layout that
 * has a drawable, onGlobalLayout sets the square's vertical margin and a fitting scale, which
 * becomes minScale and sets the other scale limits. Each touch goes to the GestureDetector first,
 * then to the ScaleGestureDetector, then to the drag logic. Every zoom or pan changes drawMatrix,
 * runs clampTranslation and reapplies the matrix.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class ZoomableImageView extends ImageView implements
		ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener {
	private static final String logTag = "";
	
	/**
	 * Static, like doubleTapScale, so every instance shares it and each view's first layout
	 * overwrites it.
	 */
	public static float maxScale = 4.0F;
	float minScale = 1.0F;
	static float doubleTapScale = 2.0F;

	/**
	 * DoubleTapListener sets this when it posts a zoom animation.
	 */
	boolean animating;
  
  private Context context;
  private boolean firstLayout = true;
  private int padding;
  private int verticalOffset;
  

  public ZoomableImageView(Context context){
    this(context, null);
    this.context = context;

  }
  
  public ZoomableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    
    // The MATRIX scale type makes the view draw with whatever setImageMatrix receives, which is
    // how drawMatrix takes effect.
    this.setScaleType(ScaleType.MATRIX);

    this.gestureDetector = new GestureDetector(context, new DoubleTapListener(
        this));

    this.scaleDetector = new ScaleGestureDetector(context, this);

    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    this.setOnTouchListener(this);
    
  }

  private final float[] matrixValues = new float[9];

  private ScaleGestureDetector scaleDetector = null;

  private GestureDetector gestureDetector;

  final Matrix drawMatrix = new Matrix();

  /**
   * Reads only the x scale. The code scales with equal factors on both axes and never rotates, so
   * this value stands for the whole scale.
   */
  public final float getCurrentScale() {
    drawMatrix.getValues(matrixValues);
    return matrixValues[Matrix.MSCALE_X];
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    return true;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    float scale = getCurrentScale();
    float scaleFactor = detector.getScaleFactor();

    if (this.getDrawable() == null) {
      return true;
    }

    // Don't let the object get too small or too large.
    if ((scale < maxScale && scaleFactor > 1.0f)
        || (scale > minScale && scaleFactor < 1.0f)) {

      // Keep the image from zooming out below the minimum scale.
      if (scaleFactor * scale < minScale) {
        scaleFactor = minScale / scale;
      }

      // Cap the zoom factor at the maximum.
      if (scaleFactor * scale > maxScale) {
        scaleFactor = maxScale / scale;
      }

      // Example: at scale 3.5 with maxScale 4, a factor of 1.5 would give 5.25, so the factor is
      // cut to 4 / 3.5 ≈ 1.14 and lands exactly on the cap. Scaling about the pinch focus keeps
      // the point between the fingers still.
      drawMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
          detector.getFocusY());
      clampTranslation();
      setImageMatrix(drawMatrix);

    }

    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
  }

  private int lastPointerCount;

  private int touchSlop;

  private boolean dragging;

  private boolean exceedsTouchSlop(float dx, float dy) {
    double dist = Math.sqrt((dx * dx) + (dy * dy));
    return dist >= touchSlop;
  }

  private float lastTouchX;

  private float lastTouchY;

  @Override
  public boolean onTouch(View view, MotionEvent event){

    // A gesture the GestureDetector consumes, such as a double tap, skips the pinch and drag
    // handling for that event.
    if (gestureDetector.onTouchEvent(event)) {
      return true;
    }

    scaleDetector.onTouchEvent(event);

    int pointerCount = event.getPointerCount();
    float x = 0;
    float y = 0;

    // Pans follow the centroid of all pointers, so a two-finger pinch also drags the image by the
    // fingers' average movement.
    for (int i = 0; i < pointerCount; ++i) {
      x += event.getX(i);
      y += event.getY(i);
    }

    x /= pointerCount;
    y /= pointerCount;

    // Adding or lifting a finger makes the centroid jump. Restarting the baseline here, and
    // dropping the drag state, keeps the image from leaping.
    if (pointerCount != lastPointerCount) {

      this.dragging = false;
      this.lastTouchX = x;
      this.lastTouchY = y;
    }

    this.lastPointerCount = pointerCount;

    switch (event.getAction()) {

      case MotionEvent.ACTION_MOVE: {
        float dx = x - lastTouchX;
        float dy = y - lastTouchY;

        // lastTouchX and lastTouchY are updated on every move, so this slop test measures movement
        // since the previous event, not since the gesture began.
        if (!dragging) {
          dragging = exceedsTouchSlop(dx, dy);
        }

        if (dragging) {
          if (getDrawable() != null) {
            RectF rect = getDisplayRect();
            // On an axis where the image is no larger than the crop area, panning is turned off.
            if (rect.width() <= getWidth() - padding * 2) {
              dx = 0;
            }

            if (rect.height() <= getHeight() - verticalOffset * 2) {
              dy = 0;
            }

            drawMatrix.postTranslate(dx, dy);
            clampTranslation();
            setImageMatrix(drawMatrix);

          }
        }

        this.lastTouchX = x;
        this.lastTouchY = y;

        break;
      }

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // The next event then counts as a pointer-count change, so a new gesture starts from a
        // fresh baseline.
        this.lastPointerCount = 0;
        break;
      }
    }

    return true;
  }

  // Shifts the image back so that it covers the crop area wherever it is large enough to.
  final void clampTranslation() {

    RectF rect = getDisplayRect();

    float dx = 0f;
    float dy = 0f;

    int width = getWidth();
    int height = getHeight();

    Logger.info(logTag, StringDecoder.decode(new byte[]{}, (byte) 116, new byte[]{}) + rect.width()
    		+ StringDecoder.decode(new byte[]{}, (byte) 116, new byte[]{}) + ( width-padding*2 ) );


    // The 0.01 tolerance stops float rounding from skipping the clamp when the image exactly fills
    // the crop. Example: view width 1080 and padding 40 give a crop from 40 to 1040; a rect.left
    // of 100 gives dx = -60. An axis smaller than the crop is left alone. The vertical check below
    // applies the same rule, using verticalOffset as the margin.
    if (rect.width() + 0.01 >= width - padding*2) {
      if (rect.left > padding) {
        dx = -rect.left + padding;
      }

      if (rect.right < width - padding) {
        dx = width - padding - rect.right;
      }
    }

    if (rect.height() + 0.01 >= height - verticalOffset * 2) {
      if (rect.top > verticalOffset) {
        dy = -rect.top + verticalOffset;
      }

      if (rect.bottom < height - verticalOffset) {
        dy = height - verticalOffset - rect.bottom;
      }
    }

    drawMatrix.postTranslate(dx, dy);
  }

  /**
   * Maps the drawable's intrinsic bounds through drawMatrix to find where it sits in view
   * coordinates. With no drawable, the rect stays empty.
   */
  private RectF getDisplayRect() {
    Matrix matrix = this.drawMatrix;
    RectF rect = new RectF();

    Drawable drawable = getDrawable();
    if (drawable != null) {
      rect.set(0, 0, drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight());
      matrix.mapRect(rect);
    }

    return rect;
  }

  @Override
  protected void onAttachedToWindow(){
    super.onAttachedToWindow();
    this.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  protected void onDetachedFromWindow(){
    super.onDetachedFromWindow();
    this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }

  @SuppressWarnings("deprecation")
	@Override
  public void onGlobalLayout(){

    // If no drawable is set yet, firstLayout stays true and the setup is tried again on the next
    // layout.
    if (this.firstLayout) {

      Drawable drawable = this.getDrawable();
      if (drawable == null) {
        return;
      }

      // Vertical margin around the square crop area.
      this.verticalOffset = (this.getHeight() - (this.getWidth() - this.padding
          * 2)) / 2;

      // Example: a 1080×1500 view with padding 40 has a 1000-pixel square, so verticalOffset is
      // 250. A view shorter than the square gets a negative offset. The scale below uses the
      // display size, not the view size.
      DisplayMetrics dm = new DisplayMetrics();
      WindowManager wm = (WindowManager) context
          .getSystemService(StringDecoder.decode(new byte[]{}, (byte) 116, new byte[]{}));
      wm.getDefaultDisplay().getMetrics(dm);
      
      Logger.info( StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}) +dm.widthPixels);

      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}),  StringDecoder.decodeAlt(new byte[]{}, new byte[]{}, (byte) 116) +dm.heightPixels);
      int screenW=dm.widthPixels;
      int screenH=dm.heightPixels;

      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decodeAlt(new byte[]{}, new byte[]{}, (byte) 116) +screenW);
      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116,new byte[]{}),StringDecoder.decode(new byte[] {},(byte) 116,new byte[] {}) +screenH);

      int imageW=drawable.getIntrinsicWidth();
      int imageH=drawable.getIntrinsicHeight();

      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decodeLeading((byte) 116, new byte[]{},new byte[]{}) +imageW);
      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116,new byte[]{}),StringDecoder.decodeAlt(new byte[] {},new byte[] {},(byte) 116) +imageH);

      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decodeLeading((byte) 116, new byte[]{},new byte[]{}) +(this.getWidth()-this.padding*2));
      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116,new byte[]{}),StringDecoder.decodeLeading((byte) 116,new byte[] {},new byte[] {}) +(this.getHeight()-verticalOffset*2));

      float scale = 1.0F;
      // The four cases compare the image with the display minus the margins. Narrower but taller
      // fills the width, and shorter but wider fills the height. Smaller both ways takes the
      // larger ratio, and larger both ways takes the smaller ratio without margins. An equal
      // dimension keeps the scale at 1.
      if (imageW<screenW-this.padding*2 && imageH>screenH-this.verticalOffset*2) {
        scale= (screenW*1.0F-this.padding*2)/imageW;
        Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decode(new byte[] {},(byte) 116, new byte[] {}) +scale);


      }
      if (imageH<screenH-this.verticalOffset*2 && imageW>screenW-this.padding*2) {
        scale = (screenH*1.0F-this.verticalOffset*2)/imageH;
        Logger.info(StringDecoder.decode(new byte[]{}, (byte) 116, new byte[]{}), StringDecoder.decodeLeading((byte) 116,new byte[] {},new byte[] {}) +scale);
      }

      // Example: a 500×400 image on a 1080×1920 display, with padding 40 and verticalOffset 250,
      // leaves 1000×1420. That gives ratios of 2.0 and 3.55, so the scale is 3.55.
      if (imageW<screenW-this.padding*2 && imageH<screenH-this.verticalOffset*2) {
        float scalex = (screenW*1.0F-this.padding*2)/imageW;
        float scaley = (screenH*1.0F-this.verticalOffset*2)/imageH;
        scale =  Math.max(scalex, scaley);
        Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}),StringDecoder.decodeAlt(new byte[] {},new byte[] {},(byte) 116) +scale);


      }

      if (imageW>screenW-this.padding*2 && imageH>screenH-this.verticalOffset*2) {
        scale = Math.min((1.0F*screenW)/imageW, (1.0F*screenH)/imageH);
        Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decodeLeading((byte) 116, new byte[]{},new byte[]{}) +scale);

      }

      Logger.info(StringDecoder.decode(new byte[]{},(byte) 116, new byte[]{}), StringDecoder.decodeLeading((byte) 116,new byte[] {},new byte[] {}) +scale);

      // The fitting scale becomes the zoom-out floor. The double-tap target is set to 0.8 times it
      // and the pinch cap to four times it.
      this.minScale = scale;
      doubleTapScale = scale*0.8F;
      maxScale = scale*4;

      // Translating first centers the image at its intrinsic size, using integer division. Scaling
      // about the view center afterward keeps it centered.
      drawMatrix.postTranslate((this.getWidth()-imageW)/2, (this.getHeight()-imageH)/2);
      drawMatrix.postScale(scale, scale, this.getWidth()/2, this.getHeight()/2);

      this.setImageMatrix(this.drawMatrix);

      // reset this flag, so we don't do the layout again.
      this.firstLayout = false;
    }
  }


  /**
   * Horizontal inset of the crop square. It is only stored here and leaves the view's real padding
   * untouched. Set it before the first layout, because verticalOffset and the initial scale are
   * computed from it then.
   */
  public void setPadding(int padding){
    this.padding = padding;
  }

  public Bitmap captureCroppedBitmap(){
    // In a view wider than the square is tall, the square reaches above and below the view.
    Bitmap viewbm = Bitmap.createBitmap(this.getWidth(), Math.max(this.getHeight(), this.getWidth()-this.padding*2),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(viewbm);
    // With a negative verticalOffset, the drawing is shifted down by that amount so the square's
    // top edge lands at row 0.
    canvas.translate(0, Math.max(-this.verticalOffset, 0));
    this.draw(canvas);
    // Example: a 1080×1500 view with padding 40 yields a 1000×1000 bitmap taken from (40, 250). A
    // view no wider than twice the padding gives a non-positive size, which Bitmap.createBitmap
    // rejects.
    int w = this.getWidth()-this.padding*2;

    return Bitmap.createBitmap(viewbm, this.padding, Math.max(this.verticalOffset, 0), w,
        w);
  }
}
