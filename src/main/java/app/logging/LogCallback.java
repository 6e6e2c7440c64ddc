package app.logging;

public interface LogCallback {
    public void onLog(String logTag, Integer type, String message);
}
