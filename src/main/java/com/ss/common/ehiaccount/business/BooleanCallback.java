/*
 * Callback contract for a boolean result, or for an integer code with a message on error.
 */
package com.ss.common.ehiaccount.business;

import org.jetbrains.annotations.NotNull;

public interface BooleanCallback {
    void onResult(boolean result);

    void onError(int i, @NotNull String str);
}
