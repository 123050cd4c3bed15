/*
 * Immutable wrapper around one TrackEventHandler, so the handler can be passed or swapped as a
 * single object.
 */
package com.pribelor.business.solving.history;

import com.welsato.common.track.TrackEventHandler;

public final class HistoryTrackHolder {
    public final TrackEventHandler tracker;

    public HistoryTrackHolder(TrackEventHandler trackEventHandler) {
        this.tracker = trackEventHandler;
    }
}
