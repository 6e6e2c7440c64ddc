/*
 * Declares an empty final class with no members or behavior.
 */
package zenvoRo.y3mjc4lpf.io7um.base64;

public final class Base64Utils {

}
