/*
 * Mutable bean for one settings entry: a title, a label, an enabled flag and five integers (mode,
 * interval, threshold, timeout, offset). Each has a getter and a setter, and no setter checks its
 * value.
 */
package zenvoRo.passBenefitBit.bandReference.model;

public class OrientationSettings {
    /**
     * The strings start empty rather than null and the flag starts false, so every getter returns
     * a defined value before any setter runs.
     */
    private String title = "";
    private boolean enabled = false;
    private String label = "";
    /**
     * mode has no initializer, so it starts at 0 like the other integers.
     */
    private int mode;
    private int interval = 0;
    private int threshold = 0;
    private int timeout = 0;
    private int offset = 0;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMode() {
        return this.mode;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getTitle() {
        return this.title;
    }
}
