package com.ss.android.common.utility.extension;

public final class LongExtensionsKt {

    // Adds one, saturating at Long.MAX_VALUE on overflow.
    public static final long incrementSaturated(long $this$incrementSaturated) {
        long it = $this$incrementSaturated + 1;

        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, which is smaller, so MAX_VALUE is kept.
        return (it < $this$incrementSaturated) ? Long.MAX_VALUE : it;
    }
}
