/*
 * Shows a full-screen PopupWindow that cannot be touched, over an activity, with a centred spinner
 * image. Depending on whether mode equals a decoded string, the spinner either rotates one bitmap
 * asset or plays a frame animation built from every file in an asset folder. show builds the
 * views, popup and animations lazily, reuses them on later calls, and posts a ShowPopupRunnable
 * that displays the popup only if visible is still true. hide clears visible, clears the view
 * animations and dismisses the popup. FadeOutListener calls hide when the fade-out ends.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import java.io.File;
import java.io.InputStream;

import zenvoRo.moDeviIn.core.crypto.LogUtil;

public class LoadingOverlay {

    /**
     * Centred image view: in the decoded mode it shows the rotating bitmap, otherwise the frame
     * animation as its background.
     */
    private ImageView spinner;
    private RelativeLayout container;
    /**
     * Parent of the spinner inside container: a 180 dp square with an asset image in the decoded
     * mode, full screen otherwise.
     */
    private RelativeLayout backdrop;
    /**
     * In the decoded mode this is one asset file; otherwise it is an asset folder whose files
     * become the frames.
     */
    private String assetPath;
    private String mode;
    private Activity activity;
    /**
     * Package-private so ShowPopupRunnable can show it.
     */
    PopupWindow popup;

    private AnimationDrawable frameAnimation;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private Animation.AnimationListener fadeOutListener;

    /**
     * Set by show and cleared by hide; the posted ShowPopupRunnable reads it to decide whether to
     * show, so a hide before that task runs keeps the popup hidden.
     */
    boolean visible = true;

    public LoadingOverlay(Activity activity, String path, String type) {
        this.assetPath = path;
        this.activity = activity;
        this.mode = type;
    }

    /**
     * Creates the fade animations once and configures them
     */
    private void initAnimations(){
        // Each animation object is created only once, but its fill, 20 ms duration and linear
        // interpolator are set again on every call.
        if(fadeInAnimation == null){
            fadeInAnimation=new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if(fadeOutAnimation == null){
            fadeOutAnimation=new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());
        // The same listener instance is kept and re-attached, so hide runs once per fade-out end.
        if(fadeOutListener == null){
            fadeOutListener = new FadeOutListener(LoadingOverlay.this);
        }
        fadeOutAnimation.setAnimationListener(fadeOutListener);

    }

    public boolean isShowing() {
        return (popup != null && popup.isShowing());
    }

    public void show() {

        // visible is set before the activity check, so a call on a finishing activity still leaves
        // it true.
        visible = true;
        initAnimations();

        // No activity, or a finishing one: nothing is built or shown, though the animations are
        // already initialised.
        if (activity == null || (activity != null && activity.isFinishing())) {
            return;
        }

        if (container == null) {
            //全屏参数
            container = new RelativeLayout(activity);
        }
        // These full-screen params are also given to the backdrop in the frame-animation mode
        // below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(layoutParams);

        if (spinner == null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98), StringDecoder.decodeByteMiddle(new byte[]{}, (byte)-98, new byte[]{}));
            spinner = new ImageView(activity);
        }

        //适配像素密度
        float density = activity.getResources().getDisplayMetrics().density;
        // Spinner side in pixels, rounded by adding 0.5 before truncation: 80 dp in the decoded
        // mode, else 160 dp. For example, density 2.0 gives 80*2+0.5 = 160.5, which becomes 160
        // px, or 320 px in the other mode.
        int w = (int) (( (StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98).equals(mode)) ? 80 : 160 ) * density + 0.5f);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(w,w);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinner.setLayoutParams(spinnerParams);

        // Decoded mode: the backdrop holds the spinner and carries an asset bitmap as its
        // background.
        if ((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)).equals(mode)){
            if (backdrop == null) {
                try {
                    backdrop = new RelativeLayout(activity);
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                            (int) (180 * density + 0.5f),
                            (int) (180 * density + 0.5f));
                    backdrop.setLayoutParams(layoutParams1);

                    InputStream inputStream = activity.getAssets().open((StringDecoder.decodeByteFirst((byte)-98, new byte[]{}, new byte[]{})));
                    if (inputStream == null) {
                        LogUtil.debug((StringDecoder.decodeByteFirst((byte)-98, new byte[]{}, new byte[]{})), (StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)));
                    }else{
                        Bitmap bm = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        BitmapDrawable bdd = new BitmapDrawable(bm);
                        backdrop.setBackground(bdd);
                        // The centring rule goes into the same params object that was already set
                        // on the backdrop, so it still applies when the view is laid out.
                        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

                        container.addView(backdrop);
                        backdrop.addView(spinner);
                    }
                }catch (Exception e){
                    LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)), e.getMessage());
                }

            }
        }else{
            // Other modes: a full-screen backdrop, made once, holds the spinner directly.
            if (backdrop == null) {
                backdrop = new RelativeLayout(activity);
                //全屏参数
                backdrop.setLayoutParams(layoutParams);
                container.addView(backdrop);
                backdrop.addView(spinner);
            }
        }

        // 只创建一次
        if (popup == null) {
            // The popup wraps container and fills the window; it is created once and reused by
            // later calls.
            popup = new PopupWindow(container, RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        // Showing is posted to the content view's message queue so it runs after the current UI
        // work, and ShowPopupRunnable checks visible again at that time. With no content view, the
        // popup is never shown.
        final View targetView = activity.getWindow().findViewById(android.R.id.content);
        if (targetView != null) {
            // 此处对显示时机做控制
            targetView.post(new ShowPopupRunnable(LoadingOverlay.this, targetView));
        }

        // These flags are set before the posted task runs, so they are already in place when
        // showAtLocation is called. Touches then go to the activity underneath.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.setTouchable(false);

        // The fade-in runs on the backdrop at every show, not only the first.
        backdrop.startAnimation(fadeInAnimation);

        if ((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)).equals(mode)) {

            try {

                Bitmap bitmap;
                // try-with-resources closes the asset stream once the bitmap is decoded.
                try (InputStream in = activity.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                spinner.setImageBitmap(bitmap);

                // The pivot is the view's centre; the spinner makes one full turn every 900 ms,
                // repeated with no end and at constant speed.
                Animation rotationAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotationAnimation.setDuration(900);
                rotationAnimation.setFillAfter(true); // 设置动画在结束后保持当前状态
                rotationAnimation.setRepeatCount(Animation.INFINITE); // 无限重复
                rotationAnimation.setRepeatMode(Animation.INFINITE);
                rotationAnimation.setInterpolator(new LinearInterpolator());

                spinner.startAnimation(rotationAnimation);
            }catch (Exception e){
                LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)),(StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98))+ e.getMessage());
            }

        }else{

            try {

                // 只创建一次
                if(frameAnimation == null){
                    frameAnimation = new AnimationDrawable();

                    // 获取帧文件列表
                    String []files = activity.getAssets().list(assetPath);
                    for (int i = 0;i < files.length;i++){

                        // 添加指定帧率的 frames
                        try (InputStream in = activity.getAssets().open(assetPath+ File.separator+files[i])) {
                            Bitmap bm = BitmapFactory.decodeStream(in);
                            BitmapDrawable bmpDraw = new BitmapDrawable(bm);
                            frameAnimation.addFrame(bmpDraw, 30);
                        }
                    }
                    // Not one-shot, so the frames loop until stopped.
                    frameAnimation.setOneShot(false);
                    spinner.setBackgroundDrawable(frameAnimation);
                }

                LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)),(StringDecoder.decodeByteFirst((byte)-98, new byte[]{}, new byte[]{})));
                frameAnimation.start();
            }catch (Exception e){
                LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)),(StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98))+ e.getMessage());
            }
        }
    }

    /**
     * visible is cleared first, so a ShowPopupRunnable still pending will not show the popup even
     * when it is not yet showing.
     */
    public void hide() {
        visible = false;
        LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)), (StringDecoder.decodeByteMiddle(new byte[]{}, (byte)-98, new byte[]{})));

        if(popup != null && popup.isShowing()){
             LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)), (StringDecoder.decodeByteFirst((byte)-98, new byte[]{}, new byte[]{})));
            // The popup is dismissed only while the activity is alive. Exceptions from clearing or
            // dismissing are logged, not thrown.
            if (activity != null && !activity.isFinishing()) {
                LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)), (StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)));
                try {
                    clearAnimations();
                    popup.dismiss();
                }catch (Exception e){
                    LogUtil.debug((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98)), (StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-98))+ e.getMessage());
                }
            }
        }
    }

    /**
     * Clears the view animations on backdrop and spinner, each only if it exists; the
     * AnimationDrawable set as the spinner's background is not affected by clearAnimation.
     */
    public void clearAnimations(){
        if(backdrop != null){
            backdrop.clearAnimation();
        }
        if(spinner != null){
            spinner.clearAnimation();
        }
    }
}
