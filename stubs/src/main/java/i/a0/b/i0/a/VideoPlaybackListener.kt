// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the callbacks a media view reports
// its playback through. Every callback does nothing unless a listener overrides it.
package i.a0.b.i0.a

import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error
import i.a0.b.i0.b.PlayerCommand
import i.a0.b.i0.f.PlayerEvent

interface VideoPlaybackListener {
    fun onVideoPlayBackStateChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoCompletion(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoProgress(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, progress: Int) {}
    fun onVideoStart(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoPrepared(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoStopped(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoSizeChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, width: Int, height: Int) {}
    fun onExecCommand(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, command: PlayerCommand?): Boolean = false
    fun onVideoError(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, error: Error?) {}
    fun onVideoInfo(videoInfo: VideoInfo?) {}
    fun onVideoEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoIntEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, intValue: Int) {}
    fun onVideoLongEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, longValue: Long) {}
    fun onVideoContextChanged(
        videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, videoContext: VideoContext?,
        arg1: Boolean, intValue: Int, arg3: Boolean, arg4: Boolean,
    ) {}
    fun onResolutionChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, resolution: Resolution?, arg1: Int) {}
    fun onResolutionSwitched(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, resolution: Resolution?, arg1: Boolean) {}
    fun onEngineInfos(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, videoEngineInfos: VideoEngineInfos?) {}
    fun onVideoStringEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, stringValue: String?, arg1: Boolean, arg2: Boolean) {}
    fun onVideoBooleanEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, boolValue: Boolean) {}
    fun onVideoStateEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, arg1: Boolean, intValue: Int, arg3: Boolean, arg4: Boolean) {}
    fun onVideoStateChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, arg1: Boolean, intValue: Int, arg3: Boolean): Boolean = false
    fun onVideoBoolChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, boolValue: Boolean) {}
    fun onVideoIntChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, intValue: Int) {}
    fun onVideoIntPairChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, arg1: Int, arg2: Int) {}
    fun onVideoLongChanged(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, longValue: Long) {}
    fun onVideoBoolStatus(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, state: Boolean) {}
    fun onVideoIntStatus(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, status: Int) {}
    fun onVideoBuffering(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoIntSignal(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, signal: Int) {}
    fun onVideoFirstFrame(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoFrameIndex(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, arg1: Int) {}
    fun onVideoRetry(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoRetryCount(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, count: Int) {}
    fun onVideoRendered(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoSeek(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoLoaded(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
    fun onVideoRelease(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {}
}
