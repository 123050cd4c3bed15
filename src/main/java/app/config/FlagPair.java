package app.config;

import androidx.annotation.NonNull;

/**
 * Every instance has startIndex 0 and endIndex 1, and the fields never change.
 */
public final class FlagPair {
    @NonNull
    public static final FlagPair DEFAULT = new FlagPair();
    public final int startIndex;
    public final int endIndex;

    public FlagPair() {
        startIndex = 0;
        endIndex = 1;
    }
}
