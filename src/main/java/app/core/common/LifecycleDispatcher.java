package app.core.common;

import zenvoRo.moDeviIn.marOptiBus.BillingManager2;

/** Hands the host's start to the parts that follow it: billing. */
public class LifecycleDispatcher {

    public static void onStart() {
        BillingManager2.onStart();
    }
}
