// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the listener a media view tells
// about its video's life, from preparing to release; every callback does nothing unless overridden.
package com.ss.android.videoshop.api

import app.core.base.media.entity.PlayEntity
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error

interface IVideoPlayListener {
    fun onFullScreen(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, isFullScreen: Boolean, fullScreenMode: Int, isTriggerBySystem: Boolean, portraitFullScreenWithLockMode: Boolean) {}
    fun onBufferCount(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, count: Int) {}
    fun onBufferEnd(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onBufferStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onBufferingUpdate(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int) {}
    fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onEnginePlayStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int) {}
    fun onError(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, error: Error) {}
    fun onExecCommand(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, command: IVideoLayerCommand): Boolean = false
    fun onFetchVideoModel(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, success: Boolean) {}
    fun onInterceptFullScreen(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, isFullScreen: Boolean, fullScreenMode: Int, isTriggerBySystem: Boolean): Boolean = false
    fun onLoadStateChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, state: Int) {}
    fun onPlaybackStateChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, state: Int) {}
    fun onPreFullScreen(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, videoContext: VideoContext, isFullScreen: Boolean, fullScreenMode: Int, isTriggerBySystem: Boolean, portraitFullScreenWithLockMode: Boolean) {}
    fun onPreVideoSeek(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Long) {}
    fun onPrepare(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onPrepared(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onProgressUpdate(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int, preElapsed: Int) {}
    fun onRenderSeekComplete(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, flag: Boolean) {}
    fun onRenderStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onResolutionChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, resolution: Resolution, flag: Boolean) {}
    fun onResolutionChangedByQuality(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, paramString: String, oldStack: Boolean, isWifi: Boolean) {}
    fun onStreamChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, state: Int) {}
    fun onUpdateVideoSize(info: VideoInfo) {}
    fun onVideoCompleted(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoEngineInfos(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, infos: VideoEngineInfos) {}
    fun onVideoPause(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoPlay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoPreCompleted(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoReleased(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoReplay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoRetry(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {}
    fun onVideoSeekComplete(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, flag: Boolean) {}
    fun onVideoSeekStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Long) {}
    fun onVideoSizeChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, width: Int, height: Int) {}
    fun onVideoStatusException(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, status: Int) {}
    fun onVideoStreamBitrateChanged(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, resolution: Resolution, bitrate: Int) {}
}
