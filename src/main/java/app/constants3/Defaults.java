package app.constants3;

// Shared default values
public final class Defaults {
    /**
     * Compile-time constant, so callers inline the value when they compile.
     */
    public static final int ZERO = 0;
}
