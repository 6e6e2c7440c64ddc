package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.RankedItem;

import java.util.ArrayList;

class InitTask implements Runnable {
    @Override
    public void run() {
        if (creaAssignmentMu.getAssignState() == AssignState.RANKED_ALTERNATE || creaAssignmentMu.getAssignState() == AssignState.RANKED) {
            final ArrayList<RankedItem> emptyAds = creaAssignmentMu.emptyAds();
            for (int i = 0; i < emptyAds.size(); ++i) {
                emptyAds.get(i).getName().hashCode();
            }
        }
    }
}
