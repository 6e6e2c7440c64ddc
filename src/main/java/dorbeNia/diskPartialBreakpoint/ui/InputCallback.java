package dorbeNia.diskPartialBreakpoint.ui;

public interface InputCallback {
    void onStart(String id, int i);
    void onStop(String id, int i);
    void onProgress(String id, int i, int i1, float v, boolean i2);
    void onUpdate(String id, int i, int i1, boolean start, float v, boolean i2);
}
