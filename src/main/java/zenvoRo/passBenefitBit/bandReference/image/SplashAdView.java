/*
 * Builds a full-screen splash overlay over the activity's root container and drives its loading
 * animations and progress bar. show() measures the screen and reads layout settings. For the image
 * type it scales each slot from a design size to the screen and adds a background, banner, title
 * with a typing subtitle, an image, a progress bar and a percentage label to one RelativeLayout;
 * other types get a centered frame animation read from an asset directory. Progress lives in the
 * progress fields: updateProgress moves it, animateProgress and finishProgress animate the bar,
 * and dismiss ends everything through stopAll. The static configChanged flag is shared by all
 * instances and decides whether images load and whether the one-time frame overlay appears.
 */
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
    /**
     * Wraps progressImage so the ObjectAnimator has a target object for its named property;
     * animateProgress creates it the first time it builds the animator.
     */
    private ViewSizer viewSizer;
    private RelativeLayout blackLayout;
    ImageView animatedImage;
    /**
     * Text-size factor used by scaleValue. It starts at 1.0, so sizes are unscaled until parseItem
     * succeeds, and each successful parse overwrites it with that slot's horizontal factor.
     */
    private double scale = 1.0;
    /**
     * Progress captured by finishProgress just before it jumps to 100; it sets where the final bar
     * animation starts.
     */
    int lastProgress = 0;
    Activity activity;
    private AnimationDrawable assetAnimation;
    private ValueAnimator typingAnimator;
    private ImageView loadingImage;
    private String type;
    private String assetDir;
    String subtitle;
    ImageView progressImage;
    /**
     * Length in milliseconds of one typing cycle of the subtitle; show restores 400 when the
     * setting parses to zero.
     */
    private int typingDelay = 400;
    Handler handler;
    ImageView bannerImage;
    private int screenHeight;
    private RelativeLayout rootLayout;
    ImageView backgroundImage;
    JSONObject json;
    /**
     * Scaled slot layouts, indexed as show uses them: 0 banner, 1 title, 2 image, 3 progress bar,
     * 4 count label. An entry stays null when its layout is absent or parsing fails early, and
     * every reader checks for null first. Entries persist across show calls on the same instance.
     */
    AdSettings[] slots = new AdSettings[slotNames.length];
    private AlphaAnimation fadeIn;
    private Animation.AnimationListener animationEndListener;
    private AlphaAnimation fadeOut;
    int progress = 0;
    private int screenWidth;
    TextView subtitleView;
    /**
     * Cleared by dismiss; show sets it again and checks it before attaching rootLayout to the
     * container.
     */
    private boolean canShow = true;
    private RelativeLayout container;
    ObjectAnimator progressAnimator;
    /**
     * Posted by postProgressUpdate and removed again in finishProgress and stopAll, so no update
     * runs once the splash ends.
     */
    Runnable updateRunnable = new UpdateRunnable(this);
    private String title = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
    /**
     * Static, so one instance setting it affects every later show. Once true, show loads images
     * and never builds the one-time frame overlay again.
     */
    private static boolean configChanged = false;
    private static final String[] slotNames = new String[5];
    TextView countText;
    /**
     * True from the start of show until stopAll.
     */
    private boolean visible;
    private static String typeImage = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
    /**
     * Inclusive upper bound of the random step that updateProgress adds.
     */
    private int maxStep = 5;
    AnimationDrawable frameAnimation;
    /**
     * Duration in milliseconds of each animateProgress run.
     */
    int progressDuration = 250;

    /**
     * Only stores its arguments; no view is built until show runs.
     */
    public SplashAdView(Activity activity, String assetDir, String type) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.type = type;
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
    private void loadImage(final String path, final int width, final int height, final BitmapCallback callback) {
        // The shared cache is checked first, so a bitmap decoded by an earlier call is handed back
        // without reading any bytes.
        Bitmap cachedBitmap = ImageLoader.getInstance(this.activity).getCachedBitmap(path);
        if (cachedBitmap != null) {
            callback.onBitmapLoaded(cachedBitmap);
            return;
        }
        // When the resource store has bytes but they fail to decode, control falls through to the
        // asset lookup below, just as it does when no bytes are found.
        byte[] resourceBytes = ActivityTracker.readResourceFile(path);
        if (resourceBytes != null) {
            Bitmap decodedBitmap = BitmapDecoder.decodeSampled(resourceBytes, 0, resourceBytes.length, 0, 0);
            if (decodedBitmap != null) {
                // Caching before the callback lets the next request for the same path return at
                // the cache step.
                ImageLoader.getInstance(this.activity).cacheBitmap(path, decodedBitmap);
                callback.onBitmapLoaded(decodedBitmap);
                Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + decodedBitmap.toString());
                return;
            }
        } else {
            Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
        }
        AssetManager assets = this.activity.getAssets();
        // The first match of a prefix pattern is stripped so the path becomes relative to the
        // assets root. Try-with-resources closes the stream on every exit.
        try (InputStream stream = assets.open(path.replaceFirst(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), ""))) {
            if (stream == null) {
                Logger.d(TAG, path + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                return;
            }
            // Bitmaps decoded from assets are not put in the cache, so each call for such a path
            // decodes again.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + path);
            }
            // The callback is invoked even when decoding returned null, so callbacks must accept a
            // null bitmap.
            callback.onBitmapLoaded(bitmap);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds the animator once, the first time progressImage exists, and reuses it with new
     * endpoints afterwards. With no progressImage it does nothing. For example, from 120 to 180
     * animates the wrapped view's property from 120 to 180 over progressDuration, 250 ms by
     * default.
     */
    final void animateProgress(int from, int to) {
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
                // Setting new values on the reused animator replaces the previous range, so each
                // call starts a fresh run from its own start value.
                this.progressAnimator.setIntValues(from, to);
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
        // Example: the device reports 1080 by 1920 while the manifest is landscape, so width >=
        // height is false against true; the values swap to 1920 by 1080.
        if ((this.screenWidth >= this.screenHeight) != manipulatorBinaryOverloaded.isManifestLandscape()) {
            this.screenWidth = manipulatorBinaryOverloaded.getScreenHeight();
            this.screenHeight = manipulatorBinaryOverloaded.getScreenWidth();
        }
    }

    // Parses a slot layout and scales it from the design size to the screen size.
    private void parseItem(String slotJson, int index) {
        // Null or empty input leaves the slot as it was, possibly from an earlier show.
        if (!TextUtils.isEmpty(slotJson)) {
            int height = this.screenHeight;
            int width = this.screenWidth;
            Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + height + StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + width);
            try {
                this.json = new JSONObject(slotJson);
                JSONObject designSize = new JSONObject(instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity));
                double designWidth = designSize.getDouble(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                double designHeight = designSize.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                // Example: a 1920 by 1080 screen over a 1280 by 720 design gives 1.5 on both axes.
                // A slot width of 200 then becomes 300 px; the int cast truncates any fraction.
                double scaleX = width / designWidth;
                double scaleY = height / designHeight;
                // Set before any slot field is read, so a later failure in this method still
                // leaves the new factor in place.
                this.scale = scaleX;
                Logger.d(TAG, index + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + this.json + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + this.scale);
                // The slot is stored before its fields are read. If a required key is missing,
                // getDouble throws and the slot stays non-null, with its later fields left as
                // AdSettings starts them.
                this.slots[index] = new AdSettings();
                double slotWidth = this.json.getDouble(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                this.slots[index].width = (int) (slotWidth * scaleX);
                double slotHeight = this.json.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                this.slots[index].height = (int) (slotHeight * scaleY);
                double slotLeft = this.json.getDouble(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                this.slots[index].leftMargin = (int) (slotLeft * scaleX);
                double slotBottom = this.json.getDouble(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
                this.slots[index].bottomMargin = (int) (slotBottom * scaleY);
                // optString makes the color optional; when it is absent the value is an empty
                // string, which the color readers in show treat as blank.
                this.slots[index].color = this.json.optString(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                Logger.d(TAG, String.format(Locale.CHINA, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), new Object[]{Integer.valueOf(this.slots[index].width), Integer.valueOf(this.slots[index].height), Integer.valueOf(this.slots[index].leftMargin), Integer.valueOf(this.slots[index].bottomMargin)}));
            } catch (Exception e) {
                Logger.e(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + index + e.getMessage());
            }
        }
    }

    private void postProgressUpdate() {
        // stopAll nulls the handler, so after a stop this method posts nothing.
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.post(this.updateRunnable);
        }
    }

    private void initAnimations() {
        // The fade objects are reused across show calls; only their settings are applied again
        // each time.
        if (this.fadeIn == null) {
            this.fadeIn = new AlphaAnimation(0.0f, 1.0f);
        }
        // fillAfter keeps the final alpha after the 20 ms linear fade instead of snapping back.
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
        // The end listener is attached to the fade-out only, not to the fade-in that show starts.
        this.fadeOut.setAnimationListener(this.animationEndListener);
    }

    /**
     * Encodes to UTF-8, keeps at most length bytes from offset, decodes them and removes matches
     * of a pattern. Cutting inside a multi-byte character leaves a partial sequence, which decodes
     * to the replacement character U+FFFD. If offset exceeds the byte count, the computed length
     * goes negative and the String constructor throws.
     */
    static String truncateUtf8(String text, int offset, int length) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return new String(bytes, offset, Math.min(length, bytes.length - offset), StandardCharsets.UTF_8).replaceAll(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), "");
    }

    final void dismiss() {
        // Cleared first so a show still in progress will not attach its layout.
        this.canShow = false;
        Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        stopAll();
    }

    // Advances the progress by a random step, never reaching 100 on its own.
    final void updateProgress(int reported) {
        // A reported value above the current one is taken as is and no random step is added. This
        // includes values of 100 or more, which are not clamped.
        if (reported > this.progress) {
            this.progress = reported;
            return;
        }
        // nextInt(maxStep + 1) yields 0 through maxStep, so with the default of 5 a call adds
        // between 0 and 5.
        int step = new Random().nextInt(this.maxStep + 1);
        int next = this.progress + step;
        this.progress = next;
        // Example: at 97 a step of 4 gives 101, which is clamped to 99, so only finishProgress
        // reaches 100.
        if (next >= 100) {
            this.progress = 99;
        }
    }

    /**
     * Example: with scale 1.5, a value of 20 becomes 30.0 pixels.
     */
    private float scaleValue(int value) {
        return (float) (this.scale * value);
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Stops everything that show and the progress methods start. Nulling the animators and the
     * handler makes the next show or animateProgress build fresh ones.
     */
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
            // The asset animation is stopped but kept, so a later show reuses its decoded frames
            // without reading the assets again.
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
            // Callbacks are removed before the handler is dropped so no pending update runs after
            // the stop.
            handler2.removeCallbacks(this.updateRunnable);
            this.handler = null;
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            // This clears every child of the container returned by ActivityTracker, including the
            // black frame overlay if one was added.
            viewGroup.removeAllViews();
        }
        this.visible = false;
    }

    public void finishProgress() {
        try {
            int previous = this.progress;
            // The old value is saved before the jump to 100 because it is the starting point of
            // the final bar animation.
            this.lastProgress = previous;
            this.progress = 100;
            // The animated path runs only when an animator already exists and the bar was not
            // already full; otherwise the bar is set to full width at once below.
            if (this.progressAnimator != null && previous != 100) {
                Handler handler2 = this.handler;
                if (handler2 != null) {
                    handler2.removeCallbacks(this.updateRunnable);
                }
                Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + this.lastProgress + StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + this.progress);
                // The final animation needs the bar's full width from slot 3; without that slot
                // the splash is dismissed immediately.
                AdSettings adSettings = this.slots[3];
                if (adSettings == null) {
                    Logger.error(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                    dismiss();
                    return;
                }
                ObjectAnimator objectAnimator = this.progressAnimator;
                int barWidth = adSettings.width;
                // Example: a 600 px bar at 40 animates from 600 / 100 * 40 = 240 to 600.
                objectAnimator.setIntValues(new int[]{(int) (barWidth / 100.0d * this.lastProgress), barWidth});
                // addUpdateListener adds to the animator's listeners, so every call that reaches
                // here adds one more.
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
            // Snaps the bar to full width when no final animation runs, then the splash is
            // dismissed below.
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

    /**
     * Rebuilds the whole splash each call. Settings come from instAssert and PlatformBridge, and
     * slots are parsed in the order 0 to 4 as their views are created. Must run on a thread with a
     * Looper, since new Handler() below binds to the calling thread's looper.
     */
    public void show() {
        String currentConfig = PlatformBridge.getStringValue(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), "");
        String stlRegisterRobust = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
        // configChanged becomes true if the stored value is non-empty and differs from a fixed
        // value, or, below, if the setting does not match another fixed value.
        if (!TextUtils.isEmpty(currentConfig) && !StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99).equalsIgnoreCase(currentConfig)) {
            configChanged = true;
        }
        if (!StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equalsIgnoreCase(stlRegisterRobust)) {
            configChanged = true;
        }
        this.visible = true;
        StaticObjectCache.put(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        // Screen size must be current before parseItem scales any slot against it.
        updateScreenSize();
        this.canShow = true;
        initAnimations();
        // A null or finishing activity skips all view work, but visible stays true until stopAll.
        if (this.activity != null && (this.activity == null || !this.activity.isFinishing())) {
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }
            // Views from any earlier show are removed so repeated calls do not stack duplicates.
            this.rootLayout.removeAllViews();
            if (this.handler == null) {
                this.handler = new Handler();
            }
            if (typeImage.equals(this.type)) {
                try {
                    // -1 is MATCH_PARENT for layout sizes and white as the background color.
                    RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
                    this.rootLayout.setLayoutParams(rootParams);
                    this.rootLayout.setBackgroundColor(-1);
                    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(-1, -1);
                    this.backgroundImage = new ImageView(this.activity);
                    this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String backgroundUrl = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (TextUtils.isEmpty(backgroundUrl)) {
                        String backgroundColor = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                        if (backgroundColor == null) {
                            backgroundColor = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{});
                        }
                        // Color.parseColor throws on a malformed value; the outer catch then
                        // abandons the rest of this layout, though show still attaches what was
                        // built.
                        this.backgroundImage.setBackgroundColor(Color.parseColor(backgroundColor));
                    } else {
                        Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99) + backgroundUrl);
                        // Images load only when configChanged is true; otherwise the background
                        // view is added with no bitmap.
                        if (configChanged) {
                            loadImage(backgroundUrl, this.screenWidth, this.screenHeight, new BitmapDrawableSetter(this));
                        }
                    }
                    this.rootLayout.addView(this.backgroundImage, backgroundParams);
                    String bannerUrl = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity);
                    if (!TextUtils.isEmpty(bannerUrl)) {
                        // The banner layout is parsed only when a banner URL is set; otherwise
                        // slot 0 keeps any value from an earlier show.
                        parseItem(instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity), 0);
                    }
                    if (this.slots[0] != null) {
                        this.bannerImage = new ImageView(this.activity);
                        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(-2, -2);
                        bannerParams.width = this.slots[0].width;
                        bannerParams.height = this.slots[0].height;
                        // Rule 12 is ALIGN_PARENT_BOTTOM, and the margins are left and bottom, so
                        // slot positions are measured from the bottom-left corner.
                        bannerParams.addRule(12);
                        bannerParams.setMargins(this.slots[0].leftMargin, 0, 0, this.slots[0].bottomMargin);
                        if (configChanged) {
                            AdSettings adSettings = this.slots[0];
                            loadImage(bannerUrl, adSettings.width, adSettings.height, new PlaceholderImageCallback(this));
                        }
                        this.rootLayout.addView(this.bannerImage, bannerParams);
                    }
                    this.title = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity);
                    this.subtitle = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String titleLayout = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String typingDelaySetting = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String textSizeSetting = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    if (!StringUtil.isBlank(typingDelaySetting)) {
                        // A non-numeric value throws here and ends this branch through the outer
                        // catch.
                        this.typingDelay = Integer.parseInt(typingDelaySetting);
                    }
                    // Zero restores the default. Negative values are not caught here.
                    if (this.typingDelay == 0) {
                        this.typingDelay = 400;
                    }
                    if (titleLayout != null) {
                        parseItem(titleLayout, 1);
                    }
                    if (this.title == null) {
                        this.title = StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{});
                    }

                    if (this.slots[1] != null) {
                        // Example: a scaled slot height of 60 gives 30, and scaleValue with scale
                        // 1.5 then makes it 45 px. An explicit setting replaces the 30 before
                        // scaling.
                        int textSize = StringUtil.isBlank(textSizeSetting) ? this.slots[1].height / 2 : Integer.parseInt(textSizeSetting);
                        TextView titleView = new TextView(this.activity);
                        // Style 1 is bold, and fake bold is added on the paint as well.
                        titleView.setTypeface(Typeface.defaultFromStyle(1));
                        titleView.getPaint().setFakeBoldText(true);
                        // Unit 0 is raw pixels, so the scaled value is used without density
                        // conversion.
                        titleView.setTextSize(0, scaleValue(textSize));
                        titleView.setText(this.title);
                        titleView.setId(View.generateViewId());
                        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
                        titleParams.addRule(12);
                        titleParams.addRule(14);
                        titleParams.setMargins(0, 0, 0, this.slots[1].bottomMargin);
                        this.subtitleView = new TextView(this.activity);
                        this.subtitleView.setTypeface(Typeface.defaultFromStyle(1));
                        this.subtitleView.getPaint().setFakeBoldText(true);
                        this.subtitleView.setTextSize(0, scaleValue(textSize));
                        this.subtitleView.setText(this.subtitle);
                        // White is the default, and an unparsable slot color leaves it white.
                        int textColor = -1;
                        if (!StringUtil.isBlank(this.slots[1].color)) {
                            try {
                                textColor = Color.parseColor(this.slots[1].color);
                            } catch (Exception e) {
                                Logger.e(TAG, e.getMessage());
                            }
                        }
                        this.subtitleView.setTextColor(textColor);
                        titleView.setTextColor(textColor);
                        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(-2, -2);
                        subtitleParams.addRule(12);
                        // The subtitle sits right of the title (rule 1) and shares its bottom edge
                        // (rule 4).
                        subtitleParams.addRule(1, titleView.getId());
                        subtitleParams.addRule(4, titleView.getId());
                        if (this.typingAnimator == null && !TextUtils.isEmpty(this.subtitle)) {
                            // Counts from 0 to length + 1 in each cycle of typingDelay ms; for a
                            // 3-character subtitle the values run 0 to 4. The count of -1 repeats
                            // it forever. It is built only once per instance; stopAll nulls it so
                            // the next show builds it again.
                            this.typingAnimator = ValueAnimator.ofInt(new int[]{0, this.subtitle.length() + 1}).setDuration((long) this.typingDelay);
                            this.typingAnimator.setRepeatCount(-1);
                            this.typingAnimator.addUpdateListener(new TypingUpdateListener(this));
                        }
                        this.rootLayout.addView(titleView, titleParams);
                        this.rootLayout.addView(this.subtitleView, subtitleParams);
                    }
                    String imageUrl = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    String imageLayout = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String startProgress = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (!StringUtil.isBlank(imageLayout)) {
                        parseItem(imageLayout, 2);
                    }
                    // With no configured start value, a default string is parsed; a parse failure
                    // leaves progress as it was.
                    if (StringUtil.isBlank(startProgress)) {
                        startProgress = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{});
                    }
                    try {
                        this.progress = Integer.parseInt(startProgress);
                    } catch (Exception e2) {
                        Logger.e(TAG, e2.getMessage());
                    }
                    String progressUrl = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    // Slot 3 is parsed only when a progress image setting exists; this check is
                    // for null only, unlike the blank checks above.
                    if (progressUrl != null) {
                        parseItem(instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99), this.activity), 3);
                    }
                    if (this.slots[2] != null) {
                        ImageView imageView = new ImageView(this.activity);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, -2);
                        imageParams.width = this.slots[2].width;
                        imageParams.height = this.slots[2].height;
                        imageParams.addRule(12);
                        imageParams.setMargins(this.slots[2].leftMargin, 0, 0, this.slots[2].bottomMargin);
                        if (configChanged) {
                            loadImage(imageUrl, imageParams.width, imageParams.height, new BitmapLoadCallback(this, imageView));
                        }
                        this.rootLayout.addView(imageView, imageParams);
                    }
                    if (this.slots[3] != null) {
                        this.progressImage = new ImageView(this.activity);
                        this.progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(-2, -2);
                        // The bar starts at a share of its full width: a 600 px slot at progress
                        // 30 becomes 180 px.
                        progressParams.width = (int) ((((double) this.slots[3].width) / 100.0d) * ((double) this.progress));
                        progressParams.height = this.slots[3].height;
                        progressParams.setMargins(this.slots[3].leftMargin, 0, 0, this.slots[3].bottomMargin);
                        progressParams.addRule(12);
                        if (configChanged) {
                            // The image is requested at the partial width, not the slot's full
                            // width.
                            loadImage(progressUrl, progressParams.width, progressParams.height, new BitmapImageCallback(this));
                        }
                        this.rootLayout.addView(this.progressImage, progressParams);
                    }
                    String countLayout = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}), this.activity);
                    String countTextSize = instAssert.stlRegisterRobust(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity);
                    if (countLayout != null) {
                        parseItem(countLayout, 4);
                    }
                    if (this.slots[4] != null) {
                        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(-2, -2);
                        countParams.width = this.slots[4].width;
                        countParams.addRule(12);
                        countParams.setMargins(this.slots[4].leftMargin, 0, 0, this.slots[4].bottomMargin);
                        this.countText = new TextView(this.activity);
                        this.countText.setText(this.progress + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                        // The size is the slot height or the configured value, then scaled; a
                        // non-numeric value throws into the outer catch.
                        this.countText.setTextSize(0, scaleValue(StringUtil.isBlank(countTextSize) ? this.slots[4].height : Integer.parseInt(countTextSize)));
                        // Gravity 17 centers the label text.
                        this.countText.setGravity(17);
                        int countColor = -1;
                        if (!StringUtil.isBlank(this.slots[4].color)) {
                            try {
                                countColor = Color.parseColor(this.slots[4].color);
                            } catch (Exception e3) {
                                Logger.e(TAG, e3.getMessage());
                            }
                        }
                        this.countText.setTextColor(countColor);
                        this.rootLayout.addView(this.countText, countParams);
                    }
                } catch (Exception e4) {
                    // An exception leaves the views added so far in place, and show continues to
                    // attach and animate the layout.
                    Logger.e(TAG, e4.getMessage());
                }
            } else {
                if (this.loadingImage == null) {
                    Logger.e(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}));
                    this.loadingImage = new ImageView(this.activity);
                }
                // Converts dp to pixels with rounding. Example: density 2.0 with 80 dp gives
                // 160.5, truncated to 160 px.
                int loadingSize = (int) (this.activity.getResources().getDisplayMetrics().density * (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equals(this.type) ? 80.0f : 160.0f) + 0.5f);
                RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(loadingSize, loadingSize);
                // Rule 13 centers the loading image in the parent.
                loadingParams.addRule(13);
                this.loadingImage.setLayoutParams(loadingParams);
                this.rootLayout.addView(this.loadingImage);
            }
            // Fetched on every show. A null container means rootLayout is never attached, yet the
            // fade and animations below still start.
            this.container = ActivityTracker.getRootContainer();
            if (this.container != null) {
                if (this.canShow) {
                    Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                    this.container.addView(this.rootLayout);
                    // The overlay is built once: configChanged is set first, so every later show
                    // in any instance skips this block.
                    if (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equalsIgnoreCase(stlRegisterRobust) && !configChanged) {
                        configChanged = true;
                        // Value 4 is INVISIBLE; the splash stays hidden behind the black overlay.
                        this.rootLayout.setVisibility(4);
                        if (this.container != null) {
                            RelativeLayout.LayoutParams animationParams = new RelativeLayout.LayoutParams(-1, -1);
                            RelativeLayout.LayoutParams blackLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                            this.animatedImage = new ImageView(this.activity);
                            this.frameAnimation = new AnimationDrawable();
                            String frameDurationSetting = instAssert.stlRegisterRobust(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                            // Each frame uses 0 ms when the duration setting is absent or not
                            // numeric.
                            int frameDuration = 0;
                            if (frameDurationSetting != null && !"".equals(frameDurationSetting)) {
                                try {
                                    frameDuration = Integer.parseInt(frameDurationSetting);
                                } catch (Exception e) {
                                    Logger.e(TAG, e.getMessage());
                                }
                            }
                            ArrayList frameIds = new ArrayList();
                            String frameNames = instAssert.stlRegisterRobust(StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}));
                            Logger.d(TAG, StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}) + frameNames);
                            // Resolves each frame name to a drawable resource id, leaving out names that match none.
                            if (!(frameNames == null || "".equals(frameNames))) {
                                for (String frameName : frameNames.split(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99))) {
                                    // Names that match no resource give id 0, which is the signal
                                    // used to leave them out.
                                    int frameId = this.activity.getResources().getIdentifier(frameName,
                                            StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.activity.getPackageName());
                                    if (frameId != 0) {
                                        frameIds.add(Integer.valueOf(frameId));
                                    }
                                }
                            }
                            for (int i = 0; i < frameIds.size(); i++) {
                                Drawable drawable = this.activity.getResources().getDrawable(((Integer) frameIds.get(i)).intValue(), null);
                                // The view has not been laid out yet, so its width and height are
                                // still 0 here; LayoutListener is registered below to act once
                                // layout occurs.
                                drawable.setBounds(0, 0, this.animatedImage.getWidth(), this.animatedImage.getHeight());
                                this.frameAnimation.addFrame(drawable, frameDuration);
                            }
                            Logger.d(TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 99, new byte[]{}) + frameIds.size());
                            this.animatedImage.setImageDrawable(this.frameAnimation);
                            this.animatedImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
                            this.blackLayout = new RelativeLayout(this.activity);
                            // -16777216 is opaque black, covering the splash behind the frames.
                            this.blackLayout.setBackgroundColor(-16777216);
                            this.animatedImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            this.blackLayout.addView(this.animatedImage, animationParams);
                            this.container.addView(this.blackLayout, blackLayoutParams);
                        }
                    }
                } else {
                    // A dismissed show still marks configChanged, so later shows load images and
                    // skip the one-time overlay.
                    configChanged = true;
                    Logger.d(TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 99));
                }
            }
            // The fade-in starts even when the layout was never attached.
            this.rootLayout.startAnimation(this.fadeIn);
            if (StringDecoder.decodeByteFirst((byte) 99, new byte[]{}, new byte[]{}).equals(this.type)) {
                try {
                    // The typing animator exists only if the title slot and a subtitle were set;
                    // the first progress update is posted in either case.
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
                        // Every file listed in the asset directory becomes one 30 ms frame, in
                        // list order; it is built once per instance and reused afterwards.
                        String[] list = this.activity.getAssets().list(this.assetDir);
                        for (int i = 0; i < list.length; i++) {
                            try (InputStream frame = this.activity.getAssets().open(this.assetDir + File.separator + list[i])) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeStream(frame));
                                this.assetAnimation.addFrame(bitmapDrawable, 30);
                            }
                        }
                        // Looping play means the frames repeat until stopAll stops them.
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
