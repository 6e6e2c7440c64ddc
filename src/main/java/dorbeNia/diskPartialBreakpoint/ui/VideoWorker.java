package dorbeNia.diskPartialBreakpoint.ui;

/**
 * What {@link CommandHandler} hands each engine request to, by message number; the video-player manager
 * {@link iterativeCustomQueue} does this work (the first argument is always the player's id).
 */
interface VideoWorker {
    void setFont(int id);

    void setTextSize(int id);

    void setText(int id, int kind, String source);

    void setBounds(int id, int left, int top, int width, int height);

    void setColor(int id);

    void setAlignment(int id);

    void setCursor(int id);

    void setFocus(int id);

    void setMargin(int id, int msec);

    void setEnabled(int id, boolean enabled);

    void refresh(int id);

    void setVisible(int id, boolean visible);

    void setFrame(int id, boolean fullScreen, int width, int height);

    void clear();
}
