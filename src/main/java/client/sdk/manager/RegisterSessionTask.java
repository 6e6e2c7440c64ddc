package client.sdk.manager;

import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;

/** Registers the game's priority for a network (AdManager.registerSession); AdManager.toggle applies them. */
class RegisterSessionTask implements Runnable {
    final String key;
    final int rank;

    RegisterSessionTask(String key, int rank) {
        this.key = key;
        this.rank = rank;
    }

    @Override
    public void run() {
        creaAssignmentMu.loadCounts.put(key, rank);
    }
}
