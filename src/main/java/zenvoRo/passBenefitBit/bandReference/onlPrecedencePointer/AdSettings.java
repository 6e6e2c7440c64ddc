package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

public class AdSettings {
    public int timeoutSeconds;
    public int retryCount;
    public int cacheSize;
    public String adUnitId;
    public int priority;
    public int leftMargin;
}
