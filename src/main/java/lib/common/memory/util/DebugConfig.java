package lib.common.memory.util;

/** The memory library's debug switch: off, so its default logger formats nothing. */
public final class DebugConfig {
    public static boolean debug;

    private DebugConfig() {}
}
