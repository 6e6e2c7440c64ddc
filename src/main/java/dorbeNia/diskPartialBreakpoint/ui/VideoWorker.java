package dorbeNia.diskPartialBreakpoint.ui;

/**
 * What {@link CommandHandler} hands each engine request to, by message number; the video-player manager
 * {@link iterativeCustomQueue} does this work (the first argument is always the player's id).
 */
interface VideoWorker {
    void addPlayer(int id);

    void removePlayer(int id);

    void setSource(int id, int kind, String source);

    void setBounds(int id, int left, int top, int width, int height);

    void start(int id);

    void pause(int id);

    void resume(int id);

    void stop(int id);

    void seekTo(int id, int msec);

    void setKeepRatio(int id, boolean keep);

    void restart(int id);

    void setVisible(int id, boolean visible);

    void setFullScreen(int id, boolean fullScreen, int width, int height);

    void removeAll();
}
