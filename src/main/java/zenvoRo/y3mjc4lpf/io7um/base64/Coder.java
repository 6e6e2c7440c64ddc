/*
 * Base for coders that write into buffer and report the written length in op.
 */
package zenvoRo.y3mjc4lpf.io7um.base64;

abstract class Coder {

    byte[] buffer;
    int op;

    protected abstract boolean process(byte[] input, int offset, int len, boolean finish);

    protected abstract int maxOutputSize(int len);
}
