/*
 * Lets the host choose the engine's player type and adjust each engine before EngineCore sets its
 * source.
 */
package video.player2;

import com.ss.ttvideoengine.TTVideoEngine;

import org.jetbrains.annotations.NotNull;

import video.player.VideoItem;

public interface PlaybackListener {
    int getPlayerType();

    void configureEngine(@NotNull TTVideoEngine engine, @NotNull VideoItem request);

    abstract class EngineCallback implements PlaybackListener {
    }
}
