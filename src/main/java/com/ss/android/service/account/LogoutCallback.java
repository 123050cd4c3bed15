/*
 * Reports the outcome of a logout: either success, or an error with a non-null message.
 */
package com.ss.android.service.account;

import org.jetbrains.annotations.NotNull;

public interface LogoutCallback {
    void onSuccess();

    void onError(@NotNull String errorMessage);
}
