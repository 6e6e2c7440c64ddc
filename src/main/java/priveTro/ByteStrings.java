package priveTro;

/** The hidden-string calls under their other name. */
public final class ByteStrings extends StringDecoder {
}
