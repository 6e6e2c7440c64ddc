package zenvoRo.moDeviIn.billing;

/**
 * The billing request a listener callback is about.
 */
public enum BillingRequestType {
    SETUP,
    CONNECTION,
    QUERY,
    SKU_QUERY,
    SKU_DETAILS,
    PURCHASE,
    PURCHASE_UPDATE,
    PURCHASE_HISTORY,
    CONSUME,
    ACKNOWLEDGE
}
