/*
 * Receives start and end notices of a playback session for one video view.
 */
package video.player2;

import video.view.VideoMediaView;

public interface VideoStateListener {
    void onSessionStarted(VideoMediaView videoView, Boolean byUser);

    void onSessionEnded(VideoMediaView videoView);
}
