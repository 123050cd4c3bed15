/*
 * Immutable value holder for a single isInitialized flag, with equals, hashCode and toString based
 * on that flag, plus copy helpers that return a new instance.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public final class CleanUpSystemParams {
    public final boolean isInitialized;

    public CleanUpSystemParams(boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    /**
     * Bit 1 of mask means the flag was not given, so the copy keeps params' current value;
     * getClass() dereferences params, so a null params throws NullPointerException, and handler is
     * never read.
     */
    public static CleanUpSystemParams copy$default(CleanUpSystemParams params, boolean isInitialized, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isInitialized = params.isInitialized;
        }
        params.getClass();
        return new CleanUpSystemParams(isInitialized);
    }

    @NotNull
    public final CleanUpSystemParams copy(boolean isInitialized) {
        return new CleanUpSystemParams(isInitialized);
    }

    public final boolean component1() {
        return this.isInitialized;
    }

    public final boolean getInitialized() {
        return this.isInitialized;
    }

    @Override
    public int hashCode() {
        boolean z = this.isInitialized;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "CleanUpSystemParams(isInitialized=" + this.isInitialized + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CleanUpSystemParams)) {
            return false;
        }
        CleanUpSystemParams params = (CleanUpSystemParams) other;
        return this.isInitialized == params.isInitialized;
    }
}
