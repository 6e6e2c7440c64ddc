package zenvoRo.passBenefitBit.bandReference;

import app.services.tracking.StateListener;

/** The app's answer to the app-info dialog: its buttons, and the game command that follows the showing. */
public interface ActionCallback extends DialogCallback, StateListener {
    void rankGameCommand();
}
