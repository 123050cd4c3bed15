/*
 * Track event handler that can also supply a Rect to ignore.
 */
package com.ss.android.business.takephoto.view;

import android.graphics.Rect;

import com.welsato.common.track.TrackEventHandler;

public interface IgnoreRectProvider extends TrackEventHandler {
    public Rect getIgnoreRect();
}
