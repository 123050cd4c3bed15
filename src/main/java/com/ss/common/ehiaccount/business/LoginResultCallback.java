/*
 * Callback contract that reports success with a string and a flag, or failure with a string.
 */
package com.ss.common.ehiaccount.business;

import org.jetbrains.annotations.NotNull;

public interface LoginResultCallback {
    void onSuccess(@NotNull String str, boolean z);

    void onFailure(@NotNull String str);
}
