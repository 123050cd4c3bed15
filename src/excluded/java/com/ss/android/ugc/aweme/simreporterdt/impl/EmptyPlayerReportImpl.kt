/*
 * Implements IPlayerEventReporter with every lifecycle and report method left empty, so a caller
 * can hold this reporter and make any sequence of calls without anything being recorded or kept.
 */
package com.ss.android.ugc.aweme.simreporterdt.impl

import playerreport.AccountLoginEventBuilder
import app.player.VideoBlockInfo
import app.player.VideoCacheStatInfo
import app.player.VideoLoadInfo
import app.player.VideoPlayFailInfo
import app.player.VideoPlayStartInfo
import app.player.VideoResponseInfo
import app.player.PlayStopInfo
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import com.ss.android.ugc.aweme.belnotia.callback.UpdateCallback
import com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter

/**
 * Every override returns at once without reading its arguments, so null VideoInfo values, any
 * sessionId and any call order are accepted.
 */
class EmptyPlayerReportImpl : IPlayerEventReporter {
 override fun init() { }

 override fun onPrepare() { }

 override fun onResume() { }

 override fun onPause() { }

 override fun onStop() { }

 override fun reportPlayTime(videoPlayTimeInfo: VideoLoadInfo, playInfo: VideoInfo?) { }

 override fun reportPlayFinish(videoPlayFinishInfo: VideoCacheStatInfo, playInfo: VideoInfo?) { }

 override fun reportPlayStart(sessionId: String?, vi: VideoInfo, vpsi: PlayStopInfo) { }

 override fun reportPlaySession(vps: VideoPlayStartInfo) { }

 override fun reportFirstFrame(vff: AccountLoginEventBuilder, playInfo: VideoInfo?) { }

 override fun reportBufferInfo(vi: VideoInfo, vbi: VideoBlockInfo, lastBlockTime: Long, endType: String, isBlock: Boolean) { }

 override fun reportRenderInfo(code: Int, videoInfo: VideoInfo, vri: VideoResponseInfo) { }

 override fun reportPlayFail(videoPlayFailInfo: VideoPlayFailInfo, vi: VideoInfo) { }

 override fun onBufferStart() { }

 override fun onBufferEnd() { }

 override fun onError() { }

 override fun release() { }

 /**
  * The callback is not stored, so nothing is ever invoked through it by this object.
  */
 override fun setUpdateCallback(callback: UpdateCallback?) { }

  class EmptyMarker
}
