/*
 * A plain holder that pairs a name with a primary value and a secondary value.
 */
package zenvoRo.moDeviIn.multiEqu;

public class ConfigHolder {
    public String name;
    public NoOpSessionConsumer primary;
    public ZeroValueFunction secondary;
}
