/*
 * Holds the single DefaultPopupPresenter, created eagerly at class load.
 */
package zenvoRo.moDeviIn.intStatusDebugger;

class PopupPresenterHolder {

    static DefaultPopupPresenter instance = new DefaultPopupPresenter();

    private PopupPresenterHolder() {
    }
}
