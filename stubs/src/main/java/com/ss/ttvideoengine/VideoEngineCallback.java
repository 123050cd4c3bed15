// Stand-in for the native video engine (a renderer; no registry serves it): the engine's events; every one is optional to the listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;
import java.util.Map;

public interface VideoEngineCallback {
  default void onPrepare(TTVideoEngine engine) {}

  default void onPrepared(TTVideoEngine engine) {}

  default void onPlaybackStateChanged(TTVideoEngine engine, int state) {}

  default void onLoadStateChanged(TTVideoEngine engine, int state) {}

  default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}

  default void onCompletion(TTVideoEngine engine) {}

  default void onError(Error error) {}

  default void onRenderStart(TTVideoEngine engine) {}

  default void onReadyForDisplay(TTVideoEngine engine) {}

  default void onBufferingUpdate(TTVideoEngine engine, int percent) {}

  default void onBufferStart(int reason, int afterFirstFrame, int action) {}

  default void onBufferEnd(int code) {}

  default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int time) {}

  default void onStreamChanged(TTVideoEngine engine, int type) {}

  default void onVideoStatusException(int status) {}

  default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {}

  default void onVideoURLRouteFailed(Error error, String url) {}

  default void onSARChanged(int num, int den) {}

  default void onABRPredictBitrate(int mediaType, int bitrate) {}

  default void onFrameDraw(int frameCount, Map map) {}

  default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map<Integer, String> frameData) {}
}
