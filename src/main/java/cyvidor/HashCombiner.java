/*
 * Adds extraHash to the key's hashCode and multiplies the sum, wrapping silently on int overflow;
 * a null key throws NullPointerException.
 */
package cyvidor;

public final class HashCombiner {
    public static int combineHash(String key, int extraHash, int multiplier) {
        return (key.hashCode() + extraHash) * multiplier;
    }
}
