package zx;

public final class CardTypeResolver {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
