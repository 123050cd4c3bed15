/*
 * An image picker reports results through these three methods: a cropped image as Uri and path, a
 * list of picked images, or a list of Uris with an isOriginal flag.
 */
package com.ss.common.imagepicker;

import android.net.Uri;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImagePickerCallback {
    void onImageCropped(@NotNull Uri uri, @NotNull String path);

    void onImagesSelected(@NotNull List<? extends PickedImage> images);

    void onUrisSelected(@NotNull List<? extends Uri> uris, boolean isOriginal);
}
