/*
 * Callback contract for a boolean result, or for a failure that carries a string.
 */
package com.ss.common.ehiaccount.business;

import org.jetbrains.annotations.NotNull;

public interface SimpleLoginCallback {
    void onResult(boolean result);

    void onFailure(@NotNull String str);
}
