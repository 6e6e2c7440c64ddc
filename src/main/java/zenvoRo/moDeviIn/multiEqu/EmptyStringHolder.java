package zenvoRo.moDeviIn.multiEqu;

/** The base of customModifierRadio; it holds nothing. */
public class EmptyStringHolder {
}
