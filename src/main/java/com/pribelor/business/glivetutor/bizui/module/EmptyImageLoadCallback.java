/*
 * An image load listener whose three callbacks all do nothing, so completion, error text and
 * decoded image info are ignored.
 */
package com.pribelor.business.glivetutor.bizui.module;

import com.ss.android.common.imageloader.image.ImageLoadListener;

import com.facebook.imagepipeline.image.ImageInfo;

public final class EmptyImageLoadCallback implements ImageLoadListener {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onImageReady(ImageInfo decodedImage) {
    }
}
