/*
 * Plain mutable holder for an ad's width, height, bottom and left margins, color text and
 * priority.
 */
package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

public class AdSettings {
    public int width;
    public int height;
    public int bottomMargin;
    public String color;
    public int priority;
    public int leftMargin;
}
