package app.share2;

/** The digits of a lower-case hex string. */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }
}
