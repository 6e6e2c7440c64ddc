package zenvoRo.logging.core.sink.file.rotation;

/** Names a file log's current file and says when it is time for the next one. */
public interface RotationPolicy {
    boolean needsRotation();

    String fileNameFor(int level, long now);
}
