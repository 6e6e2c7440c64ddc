package zenvoRo.moDeviIn.activity;

/**
 * 应用退出时，通知感兴趣方
 * */

public interface ExitCallback {
    /**
     * 应用程序退出中
     */
    public void onExit();
}
