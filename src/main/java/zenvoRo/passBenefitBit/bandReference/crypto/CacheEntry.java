/*
 * Holds one cached value with its absolute expiry in epoch milliseconds, or -1 for none.
 */
package zenvoRo.passBenefitBit.bandReference.crypto;

/**
 * Package-private helper class.
 */
final class CacheEntry {

    long expiresAt;
    Object value;

    CacheEntry(long expiresAt, Object value) {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
