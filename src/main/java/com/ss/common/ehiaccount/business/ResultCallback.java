/*
 * Callback contract with a plain success signal, or a failure that carries a string.
 */
package com.ss.common.ehiaccount.business;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess();

    void onFailure(@NotNull String str);
}
