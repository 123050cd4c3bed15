/*
 * A picked image, exposed only through its non-null path string.
 */
package com.ss.common.imagepicker;

import org.jetbrains.annotations.NotNull;

public interface PickedImage {
    @NotNull
    String getPath();
}
