/* Engine stand-in: answers the native methods of zenvoRo.moDeviIn.marOptiBus.BillingManager2. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.moDeviIn.marOptiBus.BillingManager2")
public class ShadowBillingManager2 {
    @Implementation
    protected static void recuRecord(int code, String desc) {
        EngineJournal.record("BillingManager2.recuRecord", code, desc);
    }

    @Implementation
    protected static void createMes(String code, String a, String b) {
        EngineJournal.record("BillingManager2.createMes", code, a, b);
    }

    @Implementation
    protected static void enNetworkBre() {
        EngineJournal.record("BillingManager2.enNetworkBre");
    }

    @Implementation
    protected static void schMemb(int code, String desc) {
        EngineJournal.record("BillingManager2.schMemb", code, desc);
    }

    @Implementation
    protected static void propLink(int code, String desc) {
        EngineJournal.record("BillingManager2.propLink", code, desc);
    }

    @Implementation
    protected static void soluDeCla(int code, String desc) {
        EngineJournal.record("BillingManager2.soluDeCla", code, desc);
    }

    @Implementation
    protected static void parallelRes() {
        EngineJournal.record("BillingManager2.parallelRes");
    }

    @Implementation
    protected static void charDestroy(String email, String skuid, String title, String price, String currency) {
        EngineJournal.record("BillingManager2.charDestroy", email, skuid, title, price, currency);
    }

    @Implementation
    protected static void assignSoftware(int code, String desc) {
        EngineJournal.record("BillingManager2.assignSoftware", code, desc);
    }

    @Implementation
    protected static void proSmartAr() {
        EngineJournal.record("BillingManager2.proSmartAr");
    }

    @Implementation
    protected static void staGuardMaintain(int code, String desc) {
        EngineJournal.record("BillingManager2.staGuardMaintain", code, desc);
    }

    @Implementation
    protected static void equalInsRa(String payload, String sku, String transactionId, String purchaseTime) {
        EngineJournal.record("BillingManager2.equalInsRa", payload, sku, transactionId, purchaseTime);
    }
}
