package cyvidor;

// Packs a value into the low 22 bits of an int and a second value into the high 10 bits.
public final class PackedIntKt {
    /**
     * The unsigned shift gives a result in 0 to 1023. For example, 0x00C00005 gives 3.
     */
    public static final int getHighBits(int packed) {
        return (packed & ~0x3fffff) >>> 22;
    }

    /**
     * Clears the high 10 bits and adds highBits shifted up by 22.
     */
    public static final int replaceHighBits(int packed, byte highBits) {
        return (packed & 0x3fffff) + (highBits << 22);
    }

    /**
     * The shift binds tighter than OR. lowBits must fit in 22 bits or it overlaps. For example,
     * (5, 3) gives 12582917.
     */
    public static final int packHighBits(int lowBits, int highBits) {
        return lowBits | highBits << 22;
    }

    public static final int packIntBits(int lowBits, int highBits) {
        return lowBits | highBits << 22;
    }
}
