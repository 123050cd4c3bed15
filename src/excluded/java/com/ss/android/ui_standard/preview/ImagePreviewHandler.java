package com.ss.android.ui_standard.preview;

import imageviewer.ImageViewerListener;

/**
 * Viewer listener bound to one preview view, fixed at construction.
 */
public final class ImagePreviewHandler implements ImageViewerListener {

    public final BaseImagePreView previewView;

    public ImagePreviewHandler(BaseImagePreView previewView) {
        this.previewView = previewView;
    }
}
