/*
 * Static integer bit helpers. They shift a boolean into the lowest bit, mask and shift out a
 * field, split an int into 16-bit halves, test one bit, and join two shorts into one int.
 */
package cyvidor;

public final class BitUtils {
    public static final int appendFlag(int x, boolean z) {
        return (x << 1) | (z ? (short) 1 : (short) 0);
    }

    public static final int extractBits(int value, int mask, int offset) {
        return (value & mask) >>> offset;
    }

    public static final int getHighWord(int value) {
        return value >> 16;
    }

    public static final int getLowWord(int value) {
        // Shifting left and then arithmetically right by 16 sign-extends the low half. For
        // example, 0x0001FFFF gives -1.
        return value << 16 >> 16;
    }

    public static final boolean isBitSet(int value, int bitPos) {
        return (value & (1 << bitPos)) != 0;
    }

    public static final int packShorts(short high, short low) {
        // Masking low with 0xffff keeps a negative low from filling the high half with ones.
        return (high << 16) | (low & 0xffff);
    }
}
