/*
 * Converts a count from one scale to another through a fixed table. The value 1 becomes 2 and 2
 * becomes 6. Null, or any other value, gives null.
 */
package com.ss.android.business.tiangong.loader;

import org.jetbrains.annotations.Nullable;

public final class TiangongCountMapper {
    @Nullable
    public static final Integer toTargetCount(@Nullable Integer tiangongCount) {
        Integer targetCount = null;
        // The null check comes first because switching on a null Integer would throw
        // NullPointerException when it is unboxed.
        if (tiangongCount != null) {
            switch (tiangongCount) {
                default:
                    break;
                case 1:
                    targetCount = 2;
                    break;
                case 2:
                    targetCount = 6;
                    break;
            }
        }

        return targetCount;
    }
}
