package reflection;

/** Argument checks. */
public final class PreconditionUtils {
    private PreconditionUtils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
