/*
 * When the assign state is RANKED_ALTERNATE or RANKED, fetches the saved ads from creaAssignmentMu
 * and computes a hash of each entry's name.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.RankedItem;

import java.util.ArrayList;

class InitTask implements Runnable {
    @Override
    public void run() {
        if (creaAssignmentMu.getAssignState() == AssignState.RANKED_ALTERNATE || creaAssignmentMu.getAssignState() == AssignState.RANKED) {
            final ArrayList<RankedItem> savedAds = creaAssignmentMu.getSavedAds();
            for (int i = 0; i < savedAds.size(); ++i) {
                savedAds.get(i).getName().hashCode();
            }
        }
    }
}
