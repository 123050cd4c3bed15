/*
 * Answers the engine's bitrate-selection callback for one preload item by returning the video
 * bitrate and, where known, the audio bitrate to fetch. Items with a dash model use a cached
 * VideoModel, taken from the prebuilt model or looked up by dashVideoId. Their resolution is
 * chosen on the first call and their bitrates are read from the model's infos. Other items build
 * one PlayInfo through PlayInfoProvider and report its selected bitrate. The model, resolution and
 * play info live in fields, so selection and bindVideoSource run on the first call only.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.text.TextUtils
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import com.ss.ttvideoengine.strategrycenter.ISelectBitrateCallback
import playercache.PlayerCache
import playinfo.PlayInfo
import playinfoprovider.PlayInfoProvider

internal class VideoBitrateSelector(
    private val preloader: EnginePreloader,
    private val videoUrlModel: SimVideoUrlModel?,
    private val prebuiltModel: IVideoModel?,
    private val cacheKey: String,
    private val playInfoBuilder: PlayInfoProvider
) : ISelectBitrateCallback {
    private var videoModel: VideoModel? = null
    private var resolution: Resolution? = null
    private var qualityNames: Map<Int, String>? = null
    private var cachedPlayInfo: PlayInfo? = null
    /**
     * Any type other than 2 returns null without touching the cached state.
     */
    override fun selectBitrate(type: Int): Map<String, Int>? {
        if (type != 2) return null
        val hasLocalVideoModel = videoUrlModel!!.hasVideoModel()
        if (hasLocalVideoModel) {
            // With the flag off, each call starts from no resolution and an empty quality-name
            // map, and the selection below runs only while videoModel is unset.
            if (!PlayerSettingCenter.retainResolutionSelection.value) {
                resolution = null
                qualityNames = HashMap()
            }
            if (videoModel == null) {
                (prebuiltModel as VideoModel? ?: DashPlayHelper.videoModels[videoUrlModel.dashVideoId])!!.also {
                    videoModel = it
                    val vid = it.videoRef.mVideoId
                    if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(
                            videoUrlModel.sourceId
                        )
                    ) {
                        preloader.bindVideoSource(vid, videoUrlModel.sourceId)
                    }
                    // Dash bitrates are chosen by the preloader's dash selector, which leaves
                    // resolution unset here.
                    if (videoUrlModel.hasDashBitrate()) {
                        val preferKeyBitrate: Boolean =
                            preloader.isTargetKey(cacheKey) && PlayerSettingCenter.keyBitrateSelection.value
                        preloader.dashSelector.select(
                            videoUrlModel, ContentView(videoModel!!), preferKeyBitrate
                        )
                        return@also
                    }

                    val preferKeyBitrate: Boolean =
                        preloader.isTargetKey(cacheKey) && PlayerSettingCenter.keyBitrateSelection.value
                    resolution = preloader.selectResolution(
                        videoUrlModel, ContentView(videoModel!!), preferKeyBitrate
                    )
                }
            }

            // A model without a video ref yields null on every later call as well, because
            // videoModel stays cached.
            if (videoModel?.videoRef == null) return null

            EnginePreloader.applyResolution(videoModel!!, resolution, qualityNames)

            val audioInfo = videoModel!!.getVideoInfo(
                resolution, VideoRef.TYPE_AUDIO, qualityNames, true
            )
            val videoInfo = videoModel!!.getVideoInfo(
                resolution, VideoRef.TYPE_VIDEO, qualityNames, true
            )
            // -1 marks a missing info, so the positive checks below drop it.
            var videoBitrate = videoInfo?.getValueInt(3) ?: -1
            var audioBitrate = audioInfo?.getValueInt(3) ?: -1

            val bitrateMap = HashMap<String, Int>()
            if (videoBitrate > 0) bitrateMap["video"] = videoBitrate

            val minimizeEnable = PlayerSettingCenter.audioBitrateMode.value.toInt() ==
                PlayerSettingCenter.AUDIO_BITRATE_MODE_MIN

            // Min mode replaces the chosen audio bitrate with the smallest one among the audio
            // infos; for example, a selected 128000 with infos of 96000 and 64000 becomes 64000.
            if (minimizeEnable) {
                val spareList = videoModel!!.videoInfoList ?: emptyList()
                for (info in spareList) {
                    if (info == null) continue
                    if (info.mediatype == VideoRef.TYPE_AUDIO &&
                        (audioBitrate <= 0 || info.mBitrate < audioBitrate)
                    ) {
                        audioBitrate = info.mBitrate
                    }
                }
            }

            if (audioBitrate > 0) {
                bitrateMap["audio"] = audioBitrate.toInt()
            }
            // Returns null when neither bitrate is positive.
            return if (bitrateMap.isNotEmpty()) bitrateMap else null
        }

        if (cachedPlayInfo == null) {
            val useCdnCandidates = !PlayerSettingCenter.useRawUrlList.value
            // The play info is built only once, and the flag that keeps raw url lists in the
            // factory also turns off CDN candidates here.
            cachedPlayInfo = playInfoBuilder.buildPlayInfo(
                videoUrlModel, preloader.isTargetKey(cacheKey), useCdnCandidates,
                2
            )

            val vid: String? = cachedPlayInfo?.videoId
            if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(videoUrlModel.sourceId)) {
                preloader.bindVideoSource(vid!!, videoUrlModel.sourceId)
            }
        }

        // A missing selected bitrate means null on this call and on every later one, because the
        // play info is never rebuilt.
        if (cachedPlayInfo!!.selectedBitRate == null) return null
        if (!TextUtils.isEmpty(videoUrlModel.sourceId)) {
            val cache = PlayerCache.instance
            cache.putSourceInfo(
                videoUrlModel.sourceId, cachedPlayInfo!!.selectedBitRate!!
            )
            val sourceId = videoUrlModel.sourceId
            val label = cachedPlayInfo!!.label
            // Only the label write happens under the cache's monitor, and only when both the
            // source id and the label are non-empty.
            synchronized(cache) {
                if (!TextUtils.isEmpty(sourceId) && !TextUtils.isEmpty(label)) {
                    cache.sourceLabels.put(sourceId, label)
                }
            }
        }
        val playInfo = cachedPlayInfo!!
        // This path reports only a video bitrate, never an audio one.
        return HashMap<String, Int>().apply {
            put("video", playInfo.selectedBitRate!!.bitRate)
        }
    }
}
