package app.services.tracking;

/** Hears the user's choice: confirm, cancel or the game command. */
public interface StateListener {
    void onConfirm();

    void onCancel();

    void rankGameCommand();
}
