/*
 * Implements ImageViewerDataCallback and holds an enabled flag and a raw List of items, both fixed
 * at construction.
 */
package com.ss.android.ui_standard.preview;

import java.util.List;

import imageviewer.ImageViewerDataCallback;

public final class PreviewDataHolder implements ImageViewerDataCallback {

    public final boolean enabled;
    public final List items;

    public PreviewDataHolder(boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }
}
