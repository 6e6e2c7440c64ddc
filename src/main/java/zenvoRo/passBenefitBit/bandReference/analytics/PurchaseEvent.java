package zenvoRo.passBenefitBit.bandReference.analytics;

/** One purchase on its way from {@link EventHub} to {@link TenjinTracker#trackPurchase}. */
public class PurchaseEvent {
    public String id;
    public String value;
    public String name;
    public Double amount;
    public String currency;
}
