/*
 * Implements the image viewer's callback interface while holding a preview pager adapter and an
 * image viewer item, both fixed at construction.
 */
package com.pribelor.common.business.utility.imagepreview;

public final class ImagePreviewSecondListener implements imageviewer.ImageViewerCallback {

    public final ImagePreviewPagerAdapter previewer;

    public final imageviewer.ImageViewerItem callback;

    public ImagePreviewSecondListener(ImagePreviewPagerAdapter previewer, imageviewer.ImageViewerItem callback) {
        this.previewer = previewer;
        this.callback = callback;
    }
}
