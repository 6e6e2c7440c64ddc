/*
 * Abstract contract: compress takes a file path and returns a String result.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.compress;

public abstract class Compressor {

    public abstract String compress(String filePath);
}
