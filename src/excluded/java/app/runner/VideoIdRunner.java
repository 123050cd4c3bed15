/*
 * Runnable that reads the owner's video info and, when present, asks it for its aid without
 * keeping the result.
 */
package app.runner;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;

public final class VideoIdRunner implements Runnable {
    public final ChatInputMedia owner;

    @Override
    public final void run() {
        VideoInfo vi = owner.videoInfo;

        // The video info may be null, in which case the run does nothing.
        if (vi != null) {
            vi.getAid();
        }
    }

    public VideoIdRunner(ChatInputMedia owner) { this.owner = owner; }
}
