/*
 * An image load listener that only logs a fixed success message from onComplete. onError drops its
 * message and onImageReady drops the decoded image info.
 */
package com.pribelor.business.glivetutor.bizui.module;

import com.ss.android.common.imageloader.image.ImageLoadListener;

import com.facebook.imagepipeline.image.ImageInfo;

import logging.Logger;

public final class StemImageLoadCallback implements ImageLoadListener {
    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onImageReady(ImageInfo decodedImage) {
    }

    @Override
    public final void onComplete() {
        Logger.info("initStemForLiveTutorHomeTab: onLoadSuccess");
    }
}
