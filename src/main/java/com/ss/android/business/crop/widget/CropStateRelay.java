/*
 * Implements CropImageView's crop state listener and keeps, in handler, the CropImageContentLayout
 * it was created for.
 */
package com.ss.android.business.crop.widget;

import com.ss.common.cropper.CropImageView;

public final class CropStateRelay implements CropImageView.OnCropStateListener {
    public final CropImageContentLayout handler;

    public CropStateRelay(CropImageContentLayout cropImageContentLayout) {

        this.handler = cropImageContentLayout;
    }


}
