/*
 * A Runnable that logs the title as a warning and sets it on DialogPresenter's shared builder,
 * calling prepareDialog first so the builder is ready before setTitle uses it.
 */
package zenvoRo.passBenefitBit.bandReference;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class TitleUpdater implements Runnable {

    final String title;

    TitleUpdater(String title) {
        this.title = title;
    }

    @Override
    public void run() {

        DialogPresenter.prepareDialog();

        Logger.warn(DialogPresenter.class.getName(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)59) + title);
        DialogPresenter.builder.setTitle(title);
    }
}
