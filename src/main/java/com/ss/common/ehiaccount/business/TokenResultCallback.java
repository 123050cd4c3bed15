/*
 * Callback contract that delivers a boolean result or a failure string.
 */
package com.ss.common.ehiaccount.business;

import org.jetbrains.annotations.NotNull;

public interface TokenResultCallback {
    void onResult(boolean result);

    void onFailure(@NotNull String str);
}
