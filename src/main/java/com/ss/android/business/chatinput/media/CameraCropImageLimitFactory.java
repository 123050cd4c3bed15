/*
 * Builds a CameraCropImageLimit whose picker count and crop count both equal remaining. Zero or a
 * negative value throws IllegalArgumentException.
 */
package com.ss.android.business.chatinput.media;

import org.jetbrains.annotations.NotNull;

public final class CameraCropImageLimitFactory {

    @NotNull
    public static final CameraCropImageLimit create(int remaining) {
        boolean z = true;
        if (remaining <= 0) {
            z = false;
        }
        if (z) {
            // For example, create(5) gives photoPickerMaxCount 5 and cropMaxCount 5L, while
            // create(0) reaches the throw instead.
            return new CameraCropImageLimit(remaining, (long) remaining);
        }
        throw new IllegalArgumentException("remaining must be positive".toString());
    }
}
