package util;

/** Precondition checks. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException when the state does not hold. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
