/*
 * Fieldless value type: any two instances are equal, all share one hash, and its text form reports
 * fixed zero height and hidden IME.
 */
package com.ss.android.business.homepagev2.mvi;

import org.jetbrains.annotations.NotNull;

public final class HomeAskKeyboardMetrics {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeAskKeyboardMetrics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, so every instance hashes to 0*31+0 = 0, which agrees with
        // equals treating all instances as equal.
        return Integer.hashCode(0) * 31 + 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HomeAskKeyboardMetrics(translationHeight=" + 0 + ", isImeVisible=" + false + ")";
    }
}
