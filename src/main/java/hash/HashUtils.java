/*
 * Each step adds a value's boxed-type hash to the running accumulator, then multiplies. For
 * example, mixInt(5, 1, 31) gives (1 + 5) * 31 = 186.
 */
package hash;

/** Steps of a Kotlin data-class hashCode. */
public final class HashUtils {
    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
