/*
 * Implements CropImageView's crop event listener for a CropImageContentLayout, which is kept in
 * handler as the object it was built for.
 */
package com.ss.android.business.crop.widget;

import com.ss.common.cropper.CropImageView;

public final class CropEventRelay implements CropImageView.OnCropEventListener {
    public final CropImageContentLayout handler;

    public CropEventRelay(CropImageContentLayout cropImageContentLayout) {

        this.handler = cropImageContentLayout;
    }

}
