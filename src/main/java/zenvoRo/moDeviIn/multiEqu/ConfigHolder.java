package zenvoRo.moDeviIn.multiEqu;

public class ConfigHolder {
    public String key;
    public NoOpSessionConsumer primary;
    public ZeroValueFunction secondary;
}
