/*
 * Logs the result of loading one feature icon in the home grid, using the tag of the owning view
 * holder. A failed load is logged as a warning with the icon URL and the error message. A
 * successful load is logged at debug level with the URL.
 */
package com.ss.android.business.homepagev2.grid.viewholder;

import com.ss.android.common.imageloader.image.ImageLoadListener;

import com.facebook.imagepipeline.image.ImageInfo;
import logging.Logger;

public final class IconLoadCallback implements ImageLoadListener {
    public final HomeGridFeatureViewHolder holder;
    public final String url;

    public IconLoadCallback(HomeGridFeatureViewHolder featureViewHolder, String str) {
        this.holder = featureViewHolder;
        this.url = str;
    }

    @Override
    public final void onError(String msg) {
        Logger.instance.w(this.holder.tag, "icon load failed: " + this.url + ", msg=" + msg);
    }

    @Override
    public final void onComplete() {
        Logger.instance.d(this.holder.tag, "icon load success: " + this.url);
    }

    /**
     * The decoded image is not needed here, so readiness is ignored.
     */
    @Override
    public final void onImageReady(ImageInfo decodedImage) {
    }
}
