package app.media;

import video.view.BaseMediaView;

public final class MediaInfoHolder {

    public final BaseVideoEnginePlayer player;

    public MediaInfoHolder(BaseVideoEnginePlayer player) {
        this.player = player;
    }

    /** Returns the duration of the attached media view, or -1 when there is none. */
    public final int getDuration() {
        BaseMediaView mediaView = this.player.mediaView;
        // The player must be non-null; this dereferences it without a check.
        return mediaView != null ? mediaView.getDuration() : -1;
    }
}
