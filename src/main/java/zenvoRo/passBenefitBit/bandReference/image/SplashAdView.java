package zenvoRo.passBenefitBit.bandReference.image;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import priveTro.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.crypto.StringUtil;
import zenvoRo.moDeviIn.resources.imageloader.bitmap.BitmapDecoder;
import zenvoRo.moDeviIn.imageloader.ImageLoader;
import zenvoRo.passBenefitBit.bandReference.crypto.StaticObjectCache;
import zenvoRo.passBenefitBit.bandReference.instAssert;
import zenvoRo.passBenefitBit.bandReference.invokeStac.manipulatorBinaryOverloaded;
import zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer.AdSettings;
import zenvoRo.passBenefitBit.bandReference.ActivityTracker;

import org.json.JSONObject;

public class SplashAdView {
    private static final String TAG = StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99);
    private ViewSizer viewSizer;
    private RelativeLayout blackLayout;
    ImageView animatedImage;
    private double scale = 1.0;
    int lastProgress = 0;
    Activity activity;
    private AnimationDrawable assetAnimation;
    private ValueAnimator typingAnimator;
    private ImageView loadingImage;
    private String type;
    private String assetDir;
    String subtitle;
    ImageView progressImage;
    private int typingDelay = 400;
    Handler handler;
    ImageView bannerImage;
    private int screenHeight;
    private RelativeLayout rootLayout;
    ImageView backgroundImage;
    JSONObject json;
    AdSettings[] slots = new AdSettings[slotNames.length];
    private AlphaAnimation fadeIn;
    private Animation.AnimationListener animationEndListener;
    private AlphaAnimation fadeOut;
    int progress = 0;
    private int screenWidth;
    TextView subtitleView;
    private boolean canShow = true;
    private RelativeLayout container;
    ObjectAnimator progressAnimator;
    Runnable updateRunnable = new UpdateRunnable(this);
    private String title = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
    private static boolean configChanged = false;
    private static final String[] slotNames = new String[5];
    TextView countText;
    private boolean visible;
    private static String typeImage = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
    private int maxStep = 5;
    AnimationDrawable frameAnimation;
    int progressDuration = 250;

    public SplashAdView(Activity activity2, String str, String str2) {
        this.assetDir = str;
        this.activity = activity2;
        this.type = str2;
    }

    private boolean loaded;

    public boolean isLoaded() {
        return this.loaded;
    }

    // Marks the ad ready; show() measures the screen and prepares the animations itself.
    public void load() {
        this.loaded = true;
    }

    // Looks the bitmap up in the cache, then in the resource store, then in the assets.
    private void loadImage(final String str, final int i, final int i2, final BitmapCallback bitmapCallback) {
        Bitmap cachedBitmap = ImageLoader.getInstance(this.activity).getCachedBitmap(str);
        if (cachedBitmap != null) {
            bitmapCallback.onBitmapLoaded(cachedBitmap);
            return;
        }
        byte[] resourceBytes = ActivityTracker.readResourceFile(str);
        if (resourceBytes != null) {
            Bitmap decodedBitmap = BitmapDecoder.decodeSampled(resourceBytes, 0, resourceBytes.length, 0, 0);
            if (decodedBitmap != null) {
                ImageLoader.getInstance(this.activity).cacheBitmap(str, decodedBitmap);
                bitmapCallback.onBitmapLoaded(decodedBitmap);
                Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + decodedBitmap.toString());
                return;
            }
        } else {
            Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
        }
        AssetManager assets = this.activity.getAssets();
        try (InputStream open = assets.open(str.replaceFirst(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), ""))) {
            if (open == null) {
                Logger.d(TAG, str + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                return;
            }
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            if (decodeStream == null) {
                Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + str);
            }
            bitmapCallback.onBitmapLoaded(decodeStream);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    final void animateProgress(int i, int i2) {
        try {
            if (this.progressAnimator == null) {
                if (this.progressImage != null) {
                    this.viewSizer = new ViewSizer();
                    this.viewSizer.setView(this.progressImage);
                    ObjectAnimator objectAnimator = new ObjectAnimator();
                    this.progressAnimator = objectAnimator;
                    objectAnimator.setTarget(this.viewSizer);
                    this.progressAnimator.setPropertyName(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                    this.progressAnimator.setDuration((long) this.progressDuration);
                    this.progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
                }
            }
            if (this.progressAnimator != null) {
                this.progressAnimator.setIntValues(i, i2);
                this.progressAnimator.start();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    // Swaps width and height when they do not match the expected orientation.
    private void updateScreenSize() {
        this.screenWidth = manipulatorBinaryOverloaded.getScreenWidth();
        this.screenHeight = manipulatorBinaryOverloaded.getScreenHeight();
        if ((this.screenWidth >= this.screenHeight) != manipulatorBinaryOverloaded.isManifestLandscape()) {
            this.screenWidth = manipulatorBinaryOverloaded.getScreenHeight();
            this.screenHeight = manipulatorBinaryOverloaded.getScreenWidth();
        }
    }

    // Parses a slot layout and scales it from the design size to the screen size.
    private void parseItem(String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            int i2 = this.screenHeight;
            int i3 = this.screenWidth;
            Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + i2 + StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + i3);
            try {
                this.json = new JSONObject(str);
                JSONObject jSONObject = new JSONObject(instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity));
                double d = jSONObject.getDouble(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                double d2 = jSONObject.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                double d3 = (double) i3;
                double d4 = d3 / d;
                double d5 = (double) i2;
                double d6 = d5 / d2;
                this.scale = d4;
                Logger.d(TAG, i + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + this.json + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + this.scale);
                this.slots[i] = new AdSettings();
                double d7 = this.json.getDouble(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                this.slots[i].width = (int) (d7 * d4);
                double d9 = this.json.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                this.slots[i].height = (int) (d9 * d6);
                double d11 = this.json.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                this.slots[i].leftMargin = (int) (d11 * d4);
                double d13 = this.json.getDouble(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
                this.slots[i].bottomMargin = (int) (d13 * d6);
                this.slots[i].color = this.json.optString(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                Logger.d(TAG, String.format(Locale.CHINA, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), new Object[]{Integer.valueOf(this.slots[i].width), Integer.valueOf(this.slots[i].height), Integer.valueOf(this.slots[i].leftMargin), Integer.valueOf(this.slots[i].bottomMargin)}));
            } catch (Exception e) {
                Logger.e(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + i + e.getMessage());
            }
        }
    }

    private void postProgressUpdate() {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.post(this.updateRunnable);
        }
    }

    private void initAnimations() {
        if (this.fadeIn == null) {
            this.fadeIn = new AlphaAnimation(0.0f, 1.0f);
        }
        this.fadeIn.setFillAfter(true);
        this.fadeIn.setDuration(20);
        this.fadeIn.setInterpolator(new LinearInterpolator());
        if (this.fadeOut == null) {
            this.fadeOut = new AlphaAnimation(1.0f, 0.0f);
        }
        this.fadeOut.setFillAfter(true);
        this.fadeOut.setDuration(20);
        this.fadeOut.setInterpolator(new LinearInterpolator());
        if (this.animationEndListener == null) {
            this.animationEndListener = new AnimationEndListener(this);
        }
        this.fadeOut.setAnimationListener(this.animationEndListener);
    }

    static String truncateUtf8(String str, int i, int i2) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        return new String(bytes, i, Math.min(i2, bytes.length - i), StandardCharsets.UTF_8).replaceAll(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), "");
    }

    final void dismiss() {
        this.canShow = false;
        Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        stopAll();
    }

    // Advances the progress by a random step, never reaching 100 on its own.
    final void updateProgress(int i) {
        if (i > this.progress) {
            this.progress = i;
            return;
        }
        int nextInt = new Random().nextInt(this.maxStep + 1);
        int i2 = this.progress + nextInt;
        this.progress = i2;
        if (i2 >= 100) {
            this.progress = 99;
        }
    }

    private float scaleValue(int i) {
        return (float) (this.scale * i);
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void stopAll() {
        View view = this.rootLayout;
        if (view != null) {
            view.clearAnimation();
        }
        ImageView imageView = this.loadingImage;
        if (imageView != null) {
            imageView.clearAnimation();
        }
        ValueAnimator valueAnimator = this.typingAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.typingAnimator = null;
        }
        AnimationDrawable animationDrawable = this.assetAnimation;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        AnimationDrawable animationDrawable2 = this.frameAnimation;
        if (animationDrawable2 != null) {
            animationDrawable2.stop();
        }
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.progressAnimator = null;
        }
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.updateRunnable);
            this.handler = null;
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.visible = false;
    }

    public void finishProgress() {
        try {
            int i = this.progress;
            this.lastProgress = i;
            this.progress = 100;
            if (this.progressAnimator != null && i != 100) {
                Handler handler2 = this.handler;
                if (handler2 != null) {
                    handler2.removeCallbacks(this.updateRunnable);
                }
                Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + this.lastProgress + StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + this.progress);
                AdSettings adSettings = this.slots[3];
                if (adSettings == null) {
                    Logger.error(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                    dismiss();
                    return;
                }
                ObjectAnimator objectAnimator = this.progressAnimator;
                int i3 = adSettings.width;
                objectAnimator.setIntValues(new int[]{(int) (i3 / 100.0d * this.lastProgress), i3});
                this.progressAnimator.addUpdateListener(new ProgressAnimationListener(this));
                this.progressAnimator.start();
                return;
            }
            Handler handler3 = this.handler;
            if (handler3 != null) {
                handler3.removeCallbacks(this.updateRunnable);
            }
            TextView textView = this.countText;
            if (textView != null) {
                textView.setText(this.progress + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
            }
            if (this.slots[3] != null) {
                this.progressImage.getLayoutParams().width = this.slots[3].width;
                this.progressImage.requestLayout();
            }
            Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
            dismiss();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            dismiss();
        }
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public RelativeLayout getContainer() {
        return this.container;
    }

    public void show() {
        String currentConfig = PlatformBridge.getStringValue(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), "");
        String stlRegisterRobust = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
        if (!TextUtils.isEmpty(currentConfig) && !StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99).equalsIgnoreCase(currentConfig)) {
            configChanged = true;
        }
        if (!StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equalsIgnoreCase(stlRegisterRobust)) {
            configChanged = true;
        }
        this.visible = true;
        StaticObjectCache.put(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        updateScreenSize();
        this.canShow = true;
        initAnimations();
        if (this.activity != null && (this.activity == null || !this.activity.isFinishing())) {
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }
            this.rootLayout.removeAllViews();
            if (this.handler == null) {
                this.handler = new Handler();
            }
            if (typeImage.equals(this.type)) {
                try {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    this.rootLayout.setLayoutParams(layoutParams);
                    this.rootLayout.setBackgroundColor(-1);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
                    this.backgroundImage = new ImageView(this.activity);
                    this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String stlRegisterRobust2 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (TextUtils.isEmpty(stlRegisterRobust2)) {
                        String stlRegisterRobust3 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                        if (stlRegisterRobust3 == null) {
                            stlRegisterRobust3 = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{});
                        }
                        this.backgroundImage.setBackgroundColor(Color.parseColor(stlRegisterRobust3));
                    } else {
                        Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + stlRegisterRobust2);
                        if (configChanged) {
                            loadImage(stlRegisterRobust2, this.screenWidth, this.screenHeight, new BitmapDrawableSetter(this));
                        }
                    }
                    this.rootLayout.addView(this.backgroundImage, layoutParams2);
                    String stlRegisterRobust4 = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity);
                    if (!TextUtils.isEmpty(stlRegisterRobust4)) {
                        parseItem(instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity), 0);
                    }
                    if (this.slots[0] != null) {
                        this.bannerImage = new ImageView(this.activity);
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParams3.width = this.slots[0].width;
                        layoutParams3.height = this.slots[0].height;
                        layoutParams3.addRule(12);
                        layoutParams3.setMargins(this.slots[0].leftMargin, 0, 0, this.slots[0].bottomMargin);
                        if (configChanged) {
                            AdSettings adSettings = this.slots[0];
                            loadImage(stlRegisterRobust4, adSettings.width, adSettings.height, new PlaceholderImageCallback(this));
                        }
                        this.rootLayout.addView(this.bannerImage, layoutParams3);
                    }
                    this.title = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity);
                    this.subtitle = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String stlRegisterRobust5 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String stlRegisterRobust6 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String stlRegisterRobust7 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    if (!StringUtil.isBlank(stlRegisterRobust6)) {
                        this.typingDelay = Integer.parseInt(stlRegisterRobust6);
                    }
                    if (this.typingDelay == 0) {
                        this.typingDelay = 400;
                    }
                    if (stlRegisterRobust5 != null) {
                        parseItem(stlRegisterRobust5, 1);
                    }
                    if (this.title == null) {
                        this.title = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
                    }

                    if (this.slots[1] != null) {
                        int parseInt = StringUtil.isBlank(stlRegisterRobust7) ? this.slots[1].height / 2 : Integer.parseInt(stlRegisterRobust7);
                        TextView textView = new TextView(this.activity);
                        textView.setTypeface(Typeface.defaultFromStyle(1));
                        textView.getPaint().setFakeBoldText(true);
                        textView.setTextSize(0, scaleValue((int) ((double) parseInt)));
                        textView.setText(this.title);
                        textView.setId(View.generateViewId());
                        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParams4.addRule(12);
                        layoutParams4.addRule(14);
                        layoutParams4.setMargins(0, 0, 0, this.slots[1].bottomMargin);
                        this.subtitleView = new TextView(this.activity);
                        this.subtitleView.setTypeface(Typeface.defaultFromStyle(1));
                        this.subtitleView.getPaint().setFakeBoldText(true);
                        this.subtitleView.setTextSize(0, scaleValue((int) ((double) parseInt)));
                        this.subtitleView.setText(this.subtitle);
                        int i = -1;
                        if (!StringUtil.isBlank(this.slots[1].color)) {
                            try {
                                i = Color.parseColor(this.slots[1].color);
                            } catch (Exception e) {
                                Logger.e(TAG, e.getMessage());
                            }
                        }
                        int i2 = i;
                        this.subtitleView.setTextColor(i2);
                        textView.setTextColor(i2);
                        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParams5.addRule(12);
                        layoutParams5.addRule(1, textView.getId());
                        layoutParams5.addRule(4, textView.getId());
                        if (this.typingAnimator == null && !TextUtils.isEmpty(this.subtitle)) {
                            this.typingAnimator = ValueAnimator.ofInt(new int[]{0, this.subtitle.length() + 1}).setDuration((long) this.typingDelay);
                            this.typingAnimator.setRepeatCount(-1);
                            this.typingAnimator.addUpdateListener(new TypingUpdateListener(this));
                        }
                        this.rootLayout.addView(textView, layoutParams4);
                        this.rootLayout.addView(this.subtitleView, layoutParams5);
                    }
                    String stlRegisterRobust8 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String stlRegisterRobust9 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String stlRegisterRobust10 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (!StringUtil.isBlank(stlRegisterRobust9)) {
                        parseItem(stlRegisterRobust9, 2);
                    }
                    if (StringUtil.isBlank(stlRegisterRobust10)) {
                        stlRegisterRobust10 = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{});
                    }
                    try {
                        this.progress = Integer.parseInt(stlRegisterRobust10);
                    } catch (Exception e2) {
                        Logger.e(TAG, e2.getMessage());
                    }
                    String stlRegisterRobust11 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    if (stlRegisterRobust11 != null) {
                        parseItem(instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity), 3);
                    }
                    if (this.slots[2] != null) {
                        ImageView imageView = new ImageView(this.activity);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams6.width = this.slots[2].width;
                        layoutParams6.height = this.slots[2].height;
                        layoutParams6.addRule(12);
                        layoutParams6.setMargins(this.slots[2].leftMargin, 0, 0, this.slots[2].bottomMargin);
                        if (configChanged) {
                            loadImage(stlRegisterRobust8, layoutParams6.width, layoutParams6.height, new BitmapLoadCallback(this, imageView));
                        }
                        this.rootLayout.addView(imageView, layoutParams6);
                    }
                    if (this.slots[3] != null) {
                        this.progressImage = new ImageView(this.activity);
                        this.progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParams7.width = (int) ((((double) this.slots[3].width) / 100.0d) * ((double) this.progress));
                        layoutParams7.height = this.slots[3].height;
                        layoutParams7.setMargins(this.slots[3].leftMargin, 0, 0, this.slots[3].bottomMargin);
                        layoutParams7.addRule(12);
                        if (configChanged) {
                            loadImage(stlRegisterRobust11, layoutParams7.width, layoutParams7.height, new BitmapImageCallback(this));
                        }
                        this.rootLayout.addView(this.progressImage, layoutParams7);
                    }
                    String stlRegisterRobust12 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String stlRegisterRobust13 = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (stlRegisterRobust12 != null) {
                        parseItem(stlRegisterRobust12, 4);
                    }
                    if (this.slots[4] != null) {
                        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParams8.width = this.slots[4].width;
                        layoutParams8.addRule(12);
                        layoutParams8.setMargins(this.slots[4].leftMargin, 0, 0, this.slots[4].bottomMargin);
                        this.countText = new TextView(this.activity);
                        this.countText.setText(this.progress + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                        this.countText.setTextSize(0, scaleValue(StringUtil.isBlank(stlRegisterRobust13) ? this.slots[4].height : Integer.parseInt(stlRegisterRobust13)));
                        this.countText.setGravity(17);
                        int i3 = -1;
                        if (!StringUtil.isBlank(this.slots[4].color)) {
                            try {
                                i3 = Color.parseColor(this.slots[4].color);
                            } catch (Exception e3) {
                                Logger.e(TAG, e3.getMessage());
                            }
                        }
                        this.countText.setTextColor(i3);
                        this.rootLayout.addView(this.countText, layoutParams8);
                    }
                } catch (Exception e4) {
                    Logger.e(TAG, e4.getMessage());
                }
            } else {
                if (this.loadingImage == null) {
                    Logger.e(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
                    this.loadingImage = new ImageView(this.activity);
                }
                int i4 = (int) (this.activity.getResources().getDisplayMetrics().density * (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equals(this.type) ? 80.0f : 160.0f) + 0.5f);
                RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(i4, i4);
                layoutParams9.addRule(13);
                this.loadingImage.setLayoutParams(layoutParams9);
                this.rootLayout.addView(this.loadingImage);
            }
            this.container = ActivityTracker.getRootContainer();
            if (this.container != null) {
                if (this.canShow) {
                    Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                    this.container.addView(this.rootLayout);
                    if (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equalsIgnoreCase(stlRegisterRobust) && !configChanged) {
                        configChanged = true;
                        this.rootLayout.setVisibility(4);
                        if (this.container != null) {
                            RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(-1, -1);
                            RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(-1, -1);
                            this.animatedImage = new ImageView(this.activity);
                            this.frameAnimation = new AnimationDrawable();
                            String stlRegisterRobust14 = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                            int parseInt2 = 0;
                            if (stlRegisterRobust14 != null && !"".equals(stlRegisterRobust14)) {
                                try {
                                    parseInt2 = Integer.parseInt(stlRegisterRobust14);
                                } catch (Exception e) {
                                    Logger.e(TAG, e.getMessage());
                                }
                            }
                            ArrayList arrayList = new ArrayList();
                            String stlRegisterRobust15 = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                            Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + stlRegisterRobust15);
                            // Resolves each frame name to a drawable resource id, leaving out names that match none.
                            if (!(stlRegisterRobust15 == null || "".equals(stlRegisterRobust15))) {
                                for (String str : stlRegisterRobust15.split(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99))) {
                                    int frameId = this.activity.getResources().getIdentifier(str,
                                            StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity.getPackageName());
                                    if (frameId != 0) {
                                        arrayList.add(Integer.valueOf(frameId));
                                    }
                                }
                            }
                            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                                Drawable drawable = this.activity.getResources().getDrawable(((Integer) arrayList.get(i5)).intValue(), null);
                                drawable.setBounds(0, 0, this.animatedImage.getWidth(), this.animatedImage.getHeight());
                                this.frameAnimation.addFrame(drawable, parseInt2);
                            }
                            Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + arrayList.size());
                            this.animatedImage.setImageDrawable(this.frameAnimation);
                            this.animatedImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
                            this.blackLayout = new RelativeLayout(this.activity);
                            this.blackLayout.setBackgroundColor(-16777216);
                            this.animatedImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            this.blackLayout.addView(this.animatedImage, layoutParams10);
                            this.container.addView(this.blackLayout, layoutParams11);
                        }
                    }
                } else {
                    configChanged = true;
                    Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                }
            }
            this.rootLayout.startAnimation(this.fadeIn);
            if (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equals(this.type)) {
                try {
                    if (this.typingAnimator != null) {
                        this.typingAnimator.start();
                    }
                    postProgressUpdate();
                } catch (Exception e5) {
                    Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + e5.getMessage());
                }
            } else {
                try {
                    // Builds the loading animation from the frames in the asset directory.
                    if (this.assetAnimation == null) {
                        this.assetAnimation = new AnimationDrawable();
                        String[] list = this.activity.getAssets().list(this.assetDir);
                        for (int i6 = 0; i6 < list.length; i6++) {
                            try (InputStream frame = this.activity.getAssets().open(this.assetDir + File.separator + list[i6])) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeStream(frame));
                                this.assetAnimation.addFrame(bitmapDrawable, 30);
                            }
                        }
                        this.assetAnimation.setOneShot(false);
                        this.loadingImage.setBackgroundDrawable(this.assetAnimation);
                    }
                    Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
                    this.assetAnimation.start();
                } catch (Exception e6) {
                    Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + e6.getMessage());
                }
            }
        }
    }

}
