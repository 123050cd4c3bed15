package app.services2;

/**
 * Shared boxed zero constants returned by {@link DefaultValueHandler}.
 */
public final class ZeroValues {
    /**
     * Returned for float and double results, so one boxed zero is shared.
     */
    public static final Double zeroDouble = 0.0d;
    public static final Float zeroFloat = 0.0f;
}
