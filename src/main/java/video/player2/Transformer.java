package video.player2;

import video.view.VideoMediaView;

/**
 * Takes over a media view once its player listens (fullscreen handling of the media element).
 */
public interface Transformer {
    void attach(VideoMediaView view, Boolean isLoop);
}
