/*
 * Generic holder for one ad item's UI state: text fields, a typed data payload, the
 * touch-intercepting view and a PulsingIconView, plus flags and numeric markers set by other code.
 * Apart from plain getters and setters, only logTouch does real work. When a view is attached, it
 * turns the view's recorded touch into an offset and a size-relative fraction, logs both, and
 * sends them through EventBridge along with the placement's click duration.
 */
package app.ads.overlay;

import android.view.ViewGroup;

import priveTro.StringDecoder;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import common.core.support.crypto.AppLog;
import zenvoRo.moDeviIn.multiEqu.widget.TouchInterceptLayout;

public class AdItem<T> {
    /**
     * Shared tag for both AppLog calls in logTouch.
     */
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{});
    private String label;
    private String body;
    private TouchInterceptLayout view;
    private PulsingIconView request;
    private String subtitle;
    private ViewGroup container;
    private String caption;
    private T data;
    /**
     * Starts at -1 and keeps that value until setPosition is called.
     */
    private int position = -1;
    private int count = 0;
    private boolean loading = false;
    private boolean visible = false;
    private boolean enabled = false;
    private boolean flagged = false;
    /**
     * Starts at -1.0 and keeps that value until setRatio is called.
     */
    private double ratio = -1.0;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public double getRatio() {
        return this.ratio;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns the enabled flag written by setEnabled; the body text is read through getBody2.
     */
    public boolean getBody() {
        return this.enabled;
    }

    /**
     * Returns count, which setCount writes; the position field written by setPosition is read
     * through getPosition2.
     */
    public int getPosition() {
        return this.count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return this.label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    public void setView(TouchInterceptLayout view) {
        this.view = view;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getPosition2() {
        return this.position;
    }

    /**
     * The body, subtitle and caption getters return an empty string when unset, unlike getLabel,
     * which can return null.
     */
    public String getBody2() {
        return this.body == null ? "" : this.body;
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public T getData() {
        return this.data;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public String getSubtitle() {
        return this.subtitle == null ? "" : this.subtitle;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public String getCaption() {
        return this.caption == null ? "" : this.caption;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PulsingIconView getRequest() {
        return this.request;
    }

    /**
     * setFlagged and setFlaggedState write the same field, and getFlagged and getFlaggedState both
     * read it.
     */
    public void setFlaggedState(boolean flagged) {
        this.flagged = flagged;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // Logs the last touch relative to the view, both in pixels and as a fraction of its size, and reports it.
    public void logTouch(int placement) {
        // With no view attached, nothing is logged or sent.
        if (this.view != null) {
            float touchX = this.view.getTouchX();
            float touchY = this.view.getTouchY();
            float viewX = this.view.getX();
            float viewY = this.view.getY();
            AppLog.log(TAG, StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + touchX + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + touchY + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + viewX + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + viewY);
            // Example: a touch at (150, 80) with the view at (100, 50) and a size of 200 by 100
            // gives an offset of (50, 30) and a fraction of (0.25, 0.3).
            float offsetX = touchX - viewX;
            float offsetY = touchY - viewY;
            // This is float division, so a zero width or height yields infinity or NaN rather than
            // an exception.
            float fractionX = offsetX / this.view.getWidth();
            float fractionY = offsetY / this.view.getHeight();
            AppLog.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + offsetX + StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + offsetY + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + this.view.getWidth() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + this.view.getHeight() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + fractionX + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + fractionY);
            // The event carries the placement's click duration from BannerAdBase followed by the
            // two fractions.
            EventBridge.sendEvent(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + BannerAdBase.clickDuration(placement) + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + fractionX + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + fractionY);
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean getFlaggedState() {
        return this.flagged;
    }

    public void setRequest(PulsingIconView request) {
        this.request = request;
    }

    public TouchInterceptLayout getView() {
        return this.view;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
