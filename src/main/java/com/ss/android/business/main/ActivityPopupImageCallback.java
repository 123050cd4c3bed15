/*
 * Reacts to an ActivityPopup image load. On failure it closes the popup; on completion it hides
 * popupView and reveals the loaded image view.
 */
package com.ss.android.business.main;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.common.imageloader.image.ImageLoadListener;
import com.ss.android.common.utility.extension.ViewExtensions;

import com.facebook.imagepipeline.image.ImageInfo;

import logging.Logger;

public final class ActivityPopupImageCallback implements ImageLoadListener {
    public final View popupView;
    public final SimpleDraweeView popupImageView;
    public final ActivityPopup popup;

    public ActivityPopupImageCallback(View popupView, SimpleDraweeView popupImageView, ActivityPopup popup) {
        this.popupView = popupView;
        this.popupImageView = popupImageView;
        this.popup = popup;
    }

    @Override
    public void onError(String error) {
        Logger.INSTANCE.debug("ActivityPopup", "onLoadFailed");
        // On failure the popup is dismissed rather than left showing popupView.
        popup.dismiss();
    }

    @Override
    public void onImageReady(ImageInfo imageInfo) {
    }

    @Override
    public void onComplete() {
        // Either view may be null; each is handled independently, so a null one is skipped.
        if (popupView != null) {
            ViewExtensions.hide(popupView);
        }
        if (popupImageView != null) {
            ViewExtensions.show(popupImageView);
        }
        Logger.INSTANCE.debug("ActivityPopup", "onLoadSuccess");
    }
}
