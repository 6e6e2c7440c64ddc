/*
 * Holds no members; the private constructor stops anyone creating an instance.
 */
package common;

/**
 * 工具类
 */
public final class Utils {

    private Utils() {

    }


}
