// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the listener a media view tells
// about its video's life, from preparing to release; every callback does nothing unless overridden.
package com.ss.android.videoshop.api;

import app.core.base.media.entity.PlayEntity;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

public interface IVideoPlayListener {
    default void onFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean isFullScreen, int fullScreenMode, boolean isTriggerBySystem, boolean portraitFullScreenWithLockMode) {}
    default void onBufferCount(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int count) {}
    default void onBufferEnd(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onBufferStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onBufferingUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent) {}
    default void onEngineInitPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onEnginePlayStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent) {}
    default void onError(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Error error) {}
    default boolean onExecCommand(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, IVideoLayerCommand command) { return false; }
    default void onFetchVideoModel(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean success) {}
    default boolean onInterceptFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean isFullScreen, int fullScreenMode, boolean isTriggerBySystem) { return false; }
    default void onLoadStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int state) {}
    default void onPlaybackStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int state) {}
    default void onPreFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, VideoContext videoContext, boolean isFullScreen, int fullScreenMode, boolean isTriggerBySystem, boolean portraitFullScreenWithLockMode) {}
    default void onPreVideoSeek(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long percent) {}
    default void onPrepare(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onPrepared(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onProgressUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent, int preElapsed) {}
    default void onRenderSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean flag) {}
    default void onRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onResolutionChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Resolution resolution, boolean flag) {}
    default void onResolutionChangedByQuality(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, String paramString, boolean oldStack, boolean isWifi) {}
    default void onStreamChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int state) {}
    default void onUpdateVideoSize(VideoInfo info) {}
    default void onVideoCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoEngineInfos(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, VideoEngineInfos infos) {}
    default void onVideoPause(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoPreCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoPreRelease(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoReleased(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoReplay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoRetry(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {}
    default void onVideoSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean flag) {}
    default void onVideoSeekStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long percent) {}
    default void onVideoSizeChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int width, int height) {}
    default void onVideoStatusException(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int status) {}
    default void onVideoStreamBitrateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Resolution resolution, int bitrate) {}
}
