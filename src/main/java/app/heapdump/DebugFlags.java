package app.heapdump;

/**
 * Flags for debug features such as logging.
 */
public final class DebugFlags {
    /**
     * Checked by DebugLog on every print; false by default, so logging stays off until set.
     */
    public static boolean enabled;
}
