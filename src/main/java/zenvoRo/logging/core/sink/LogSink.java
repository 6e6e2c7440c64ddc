package zenvoRo.logging.core.sink;

/** Where log lines go: a level (android.util.Log's numbers), a tag and a message. */
public interface LogSink {
    void log(int level, String tag, String msg);
}
