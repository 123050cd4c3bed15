package com.ss.android.ui_standard.preview;

import imageviewer.ImageViewerCallback;

/**
 * Viewer callback bound to one preview view, fixed at construction.
 */
public final class ImagePreviewHolder implements ImageViewerCallback {

    public final BaseImagePreView previewView;

    public ImagePreviewHolder(BaseImagePreView previewView) {
        this.previewView = previewView;
    }

}
