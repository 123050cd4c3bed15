/*
 * Logs how a header preview image load turns out, with one callback each for the final image, an
 * intermediate image and a failure. Each callback casts the loader's info object to DecodedImage
 * and writes a line under the shared "FP_HEADER_PREVIEW_IMAGE_LOAD" tag that carries both URIs.
 * The final-image callback also writes a debug line with the image view's position and layout
 * size. The fields are set once in the constructor and only read afterwards.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview;

import android.graphics.drawable.Animatable;

import imageload.ControllerListenerBase;

import imagedata.DecodedImage;

import logging.Logger;

public final class HeaderPreviewImageListener extends ControllerListenerBase {
    public final String lowUri;
    public final String highUri;
    /**
     * Decides whether the final image or the failure is labelled "high_original" or "low_preview",
     * and is reported as highLoadSuccess when the final image is set.
     */
    public final boolean highOriginal;
    public final FullPageHeaderPreviewView view;

    public HeaderPreviewImageListener(String lowUri, String highUri, boolean highOriginal,
            FullPageHeaderPreviewView view) {
        this.lowUri = lowUri;
        this.highUri = highUri;
        this.highOriginal = highOriginal;
        this.view = view;
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        // A null info is allowed: the size prints as "nullxnull" instead of, for example,
        // "1080x720". Any other type would fail this cast.
        DecodedImage imageInfo = (DecodedImage) info;
        String loadedImage = highOriginal ? "high_original" : "low_preview";
        Logger.logger.i(
            "FP_HEADER_PREVIEW_IMAGE_LOAD",
            "previewLoad final, loaded_image=" + loadedImage + ", highLoadSuccess=" + highOriginal
                + ", actualImageSize=" + (imageInfo != null ? Integer.valueOf(imageInfo.getWidth()) : null)
                + "x" + (imageInfo != null ? Integer.valueOf(imageInfo.getHeight()) : null)
                + ", lowUri=" + lowUri + ", highUri=" + highUri
        );
        // Needs the image view to have layout params, because getLayoutParams().width is read
        // without a null check.
        Logger.logger.d(
            "FullPageHeaderPreviewView",
            "onFinalImageSet, actualImageSize=" + (imageInfo != null ? Integer.valueOf(imageInfo.getWidth()) : null)
                + "x" + (imageInfo != null ? Integer.valueOf(imageInfo.getHeight()) : null) + ", "
                + "view=" + view.imageView.getLeft() + "," + view.imageView.getTop() + ","
                + view.imageView.getRight() + "," + view.imageView.getBottom() + ", "
                + "layout=" + view.imageView.getLayoutParams().width + "x" + view.imageView.getLayoutParams().height
        );
    }

    @Override
    public final void onIntermediateImageSet(Object info, String id) {
        // Intermediate images are always labelled low_preview, whatever highOriginal holds.
        DecodedImage imageInfo = (DecodedImage) info;
        Logger.logger.i(
            "FP_HEADER_PREVIEW_IMAGE_LOAD",
            "previewLoad intermediate, loaded_image=low_preview"
                + ", actualImageSize=" + (imageInfo != null ? Integer.valueOf(imageInfo.getWidth()) : null)
                + "x" + (imageInfo != null ? Integer.valueOf(imageInfo.getHeight()) : null)
                + ", lowUri=" + lowUri + ", highUri=" + highUri
        );
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        String failedImage;
        if (highOriginal) {
            failedImage = "high_original";
        } else {
            failedImage = "low_preview";
        }
        // Every failure logs highLoadSuccess=false, and error is null when no throwable is given.
        Logger.logger.e(
            "FP_HEADER_PREVIEW_IMAGE_LOAD",
            "previewLoad failed, failed_image=" + failedImage
                + ", highLoadSuccess=false, lowUri=" + lowUri + ", highUri=" + highUri
                + ", error=" + (throwable != null ? throwable.getMessage() : null)
        );
    }
}
