package app.ads.overlay;

import android.view.ViewGroup;

import priveTro.StringDecoder;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import common.core.support.crypto.AppLog;
import zenvoRo.moDeviIn.multiEqu.widget.TouchInterceptLayout;

public class AdItem<T> {
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{});
    private String label;
    private String body;
    private TouchInterceptLayout view;
    private PulsingIconView request;
    private String subtitle;
    private ViewGroup container;
    private String caption;
    private T data;
    private int position = -1;
    private int count = 0;
    private boolean loading = false;
    private boolean visible = false;
    private boolean enabled = false;
    private boolean flagged = false;
    private double ratio = -1.0;

    public void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public double getRatio() {
        return this.ratio;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setRatio(double d) {
        this.ratio = d;
    }

    public boolean getBody() {
        return this.enabled;
    }

    public int getPosition() {
        return this.count;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public String getLabel() {
        return this.label;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    public void setView(TouchInterceptLayout touchInterceptLayout) {
        this.view = touchInterceptLayout;
    }

    public void setLoading(boolean z) {
        this.loading = z;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public int getPosition2() {
        return this.position;
    }

    public String getBody2() {
        String str = this.body;
        return str == null ? "" : str;
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean z) {
        this.flagged = z;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public T getData() {
        return this.data;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public String getSubtitle() {
        String str = this.subtitle;
        return str == null ? "" : str;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public String getCaption() {
        String str = this.caption;
        return str == null ? "" : str;
    }

    public void setData(T t) {
        this.data = t;
    }

    public PulsingIconView getRequest() {
        return this.request;
    }

    public void setFlaggedState(boolean flagged) {
        this.flagged = flagged;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // Logs the last touch relative to the view, both in pixels and as a fraction of its size, and reports it.
    public void logTouch(int i) {
        TouchInterceptLayout touchInterceptLayout = this.view;
        if (touchInterceptLayout != null) {
            float touchX = touchInterceptLayout.getTouchX();
            float touchY = this.view.getTouchY();
            float f = this.view.getX();
            float f2 = this.view.getY();
            AppLog.log(TAG, StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + touchX + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + touchY + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + f + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + f2);
            float f3 = touchX - f;
            float f4 = touchY - f2;
            float width = f3 / this.view.getWidth();
            float height = f4 / this.view.getHeight();
            AppLog.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + f3 + StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + f4 + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + this.view.getWidth() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + this.view.getHeight() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + width + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117) + height);
            EventBridge.sendEvent(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -117, new byte[]{}, new byte[]{}) + BannerAdBase.clickDuration(i) + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + width + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -117, new byte[]{}) + height);
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean getFlaggedState() {
        return this.flagged;
    }

    public void setRequest(PulsingIconView pulsingIconView) {
        this.request = pulsingIconView;
    }

    public TouchInterceptLayout getView() {
        return this.view;
    }

    public void setBody(String str) {
        this.body = str;
    }
}
