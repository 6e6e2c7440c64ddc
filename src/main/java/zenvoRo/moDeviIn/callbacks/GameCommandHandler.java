/*
 * Declares four no-argument callbacks, for start, stop, reset and a rank command, that an
 * implementer handles.
 */
package zenvoRo.moDeviIn.callbacks;

public interface GameCommandHandler {
    void onStart();
    void onStop();
    void rankGameCommand();
    void onReset();
}
