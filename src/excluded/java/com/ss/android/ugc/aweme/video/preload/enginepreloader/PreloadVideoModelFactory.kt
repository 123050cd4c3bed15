/*
 * Turns a SimVideoUrlModel into an engine video model for preloading. Live items get a bare model
 * carrying only the vid. Items with a dash model get a parsed VideoModel. Every other item gets a
 * BareVideoModel with one video info per bitrate entry, or with a single info built from the plain
 * url list when there are no bitrates. Dash models are registered in DashPlayHelper.videoModels
 * and PlayerCache under their video id, and that id is written back to videoUrlModel.dashVideoId,
 * which VideoBitrateSelector later uses to find the model. Url lists pass through
 * PlayInfoProvider.filterUrls with the item's create time and expiry before reaching the engine.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.text.TextUtils
import codec.CodecTypes
import com.ss.android.ugc.aweme.video.preload.PreloadConfigHolder
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp
import com.ss.android.ugc.playerkit.model.ExCacheDir
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.ttvideoengine.model.BareVideoInfo
import com.ss.ttvideoengine.model.BareVideoModel
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject
import playercache.PlayerCache
import playinfoprovider.PlayInfoProvider

internal object PreloadVideoModelFactory {
    /**
     * Returns null for a null input, when dash parsing yields nothing, and for a direct item with
     * no bitrates when the url-list fallback is off or the url list is empty.
     */
    fun buildVideoModel(
        videoUrlModel: SimVideoUrlModel?,
        playInfoBuilder: PlayInfoProvider
    ): IVideoModel? {
        if (videoUrlModel == null) return null
        // Live items skip every url and bitrate field, so only the source id reaches the engine.
        if (videoUrlModel.isLive == 1) {
            return BareVideoModel.Builder()
                .vid(videoUrlModel.sourceId)
                .build()
        }
        if (videoUrlModel.hasVideoModel()) {
            // dash
            val model = parseDashVideoModel(videoUrlModel).also {
                // A model without a video ref is returned as it is but registered nowhere, and
                // dashVideoId stays unchanged.
                if (it?.videoRef == null) return@also
                videoUrlModel.dashVideoId = it.videoRef!!.mVideoId
                // The shared map is keyed by the engine's video id, not the source id, while
                // PlayerCache keeps the link from source id to video id.
                DashPlayHelper.videoModels[it.videoRef!!.mVideoId] = it
                PlayerCache.instance.putValue(
                    videoUrlModel.sourceId, it.videoRef.mVideoId
                )

                if (PlayerSettingCenter.enableScCategory.value) {
                    it.videoRef.setValue(232, videoUrlModel.scCategory)
                }
            }
            return model
        } else {
            // direct
            val builder = BareVideoModel.Builder()
            // The origin uri stands in for the vid only when the flag is on and the source id is
            // empty; otherwise the source id is used even when it is empty.
            val label = if (
                PlayerSettingCenter.useOriginUriAsVid.value &&
                TextUtils.isEmpty(videoUrlModel.sourceId)
            ) videoUrlModel.originUri else videoUrlModel.sourceId
            // The duration is truncated and then integer-divided, so 15500 becomes 15.
            builder
                .vid(label)
                .duration(videoUrlModel.duration.toInt() / 1000)
                .didProfileLabels(videoUrlModel.didProfileLabels)
                .vidProfileLabels(videoUrlModel.vidProfileLabels)

            if (PlayerSettingCenter.enableScCategory.value) {
                builder.category(videoUrlModel.scCategory)
            }

            // 当 videoUrlModel.bitRate 为空时，尝试使用 urlList 进行兜底使用
            if (videoUrlModel.bitRate == null || videoUrlModel.bitRate.size == 0) {
                if (!PlayerSettingCenter.enableUrlListFallback.value) {
                    PreloadConfigHolder.getInstance().getConfig()
                    return null
                }
                val urlList = videoUrlModel.urlList
                if (urlList == null || urlList.isEmpty()) return null

                // Only the first url decides the mp3 override, but the whole list is filtered and
                // passed on.
                val url = urlList[0]

                val builder3 = BareVideoInfo.Builder()
                var format = if (!TextUtils.isEmpty(videoUrlModel.format)) {
                    videoUrlModel.format
                } else {
                    "mp4"
                }
                // An mp3 suffix on the first url overrides any declared format, and that format
                // then sets media type 1 instead of 0.
                if (!TextUtils.isEmpty(url) && url!!.endsWith("mp3")) {
                    format = "mp3"
                }
                val finalUrls = playInfoBuilder.filterUrls(
                    videoUrlModel.createTime,
                    videoUrlModel.cdnUrlExpired,
                    urlList.toArray(arrayOfNulls<String>(urlList.size))
                )
                // Width, height, size and hashes come from the item itself because no bitrate
                // entry exists to supply them.
                builder3
                    .vWidth(videoUrlModel.width.toInt())
                    .vHeight(videoUrlModel.height.toInt())
                    .size(videoUrlModel.size)
                    .fileHash(videoUrlModel.urlKey)
                    .fileId(videoUrlModel.fileCheckSum)
                    .urls(finalUrls)
                    .format(format)
                builder3.mediaType(if ("mp3" == format) 1 else 0)
                builder.addVideoInfo(
                    builder3.build()
                )
                return builder.build()
            }
            val bitrates: List<SimBitRate> = videoUrlModel.bitRate
            for (i in bitrates.indices) {
                // Null entries are skipped, so the model may hold fewer infos than there are
                // bitrates, or none at all.
                val bitRate = bitrates[i] ?: continue
                // With the raw flag the bitrate's url list is copied unfiltered; otherwise it is
                // filtered, and an empty list replaces the result when the url list or the play
                // address list is missing or empty.
                val urlList = if (PlayerSettingCenter.useRawUrlList.value) {
                    bitRate.urlList()?.let { ArrayList(it) } ?: ArrayList<String>()
                } else bitRate.urlList()?.let {
                    val playUrls = bitRate.playAddr?.urlList
                    if (it.isEmpty() || playUrls == null || playUrls.isEmpty()) return@let null
                    // the array starts sized by the play address url list and grows to fit the urls
                    var urlArray = arrayOfNulls<String>(playUrls.size)
                    // For example, two urls with three play urls give [u1, u2, null], and five
                    // urls give a new five-slot array.
                    urlArray = it.toArray(urlArray)
                    playInfoBuilder.filterUrls(
                        videoUrlModel.createTime, videoUrlModel.cdnUrlExpired,
                        urlArray
                    )
                } ?: ArrayList<String>()

                val builder3 = BareVideoInfo.Builder()
                // Format, width and height are per item, while gear, quality, bitrate, codec, size
                // and hashes come from each bitrate entry.
                builder3
                    .gear(bitRate.gearName)
                    .quality(bitRate.qualityType.toString())
                    .format(
                        if (TextUtils.isEmpty(videoUrlModel.format)) "mp4" else videoUrlModel.format
                    )
                    .vWidth(videoUrlModel.width.toInt())
                    .vHeight(videoUrlModel.height.toInt())
                    .bitrate(bitRate.bitRate)
                    .codecType(CodecTypes.fromBytevc1(bitRate.isBytevc1))
                    .size(bitRate.size)
                    .fileHash(bitRate.urlKey)
                    .fileId(bitRate.checksum)
                    .fidProfileLabels(bitRate.fidProfileLabels)
                    .urls(urlList)

                if (!PlayerSettingCenter.enableFrameOffset.value) {
                    PreloadConfigHolder.getInstance().getConfig()
                } else {
                    val extra = bitRate.simVideoExtra
                    if (extra != null && extra.frameOffsets != null && extra.frameOffsets.size > 0) {
                        // gear offsets are set either by frame count or by time in seconds
                        for (frameOffset in extra.getFrameOffsets()) {
                            if (frameOffset == null) continue
                            // A frame-based offset wins when both frame and time are set, and an
                            // entry adds nothing when its offset is not positive or when neither
                            // its frame nor its time is positive.
                            if (frameOffset.getFrame() > 0 && frameOffset.getOffset() > 0) builder3.gearInfo(
                                BareVideoInfo.GearType.Frame,
                                frameOffset.getFrame(),
                                frameOffset.getOffset()
                            )
                            else if (frameOffset.getTime() > 0 && frameOffset.getOffset() > 0) builder3.gearInfo(
                                BareVideoInfo.GearType.TimeInSecond,
                                frameOffset.getTime(),
                                frameOffset.getOffset()
                            )
                        }
                    }
                }
                val info = builder3.build()
                builder.addVideoInfo(info)
            }
            val model: IVideoModel = builder.build()
            return model
        }
    }

    /**
     * Returns 1 only when a non-empty cache dir is a key in the configured map and its value is 1.
     * For example, with {"/a": 1, "/b": 2}, "/a" gives 1 and "/b" gives 0. A missing config, map
     * or key gives 0.
     */
    fun getExtCacheFlag(extCache: ExCacheDir?): Int {
        if (extCache == null || TextUtils.isEmpty(extCache.getCacheDir())) return 0
        val cacheRootPathConfigExp = PlayerSettingCenter.extCacheRootPathConfig.value as ExtCacheRootPathConfigExp?
        if (cacheRootPathConfigExp == null) return 0
        val paths = cacheRootPathConfigExp.getConfig()
        if (paths != null && (paths.containsKey(extCache.getCacheDir()))) {
            return if (1 == (paths[extCache.getCacheDir()])!!) 1 else 0
        }
        return 0
    }

    /**
     * Reads the dash model from dashVideoModelMap when that map is set, and parses
     * dashVideoModelStr only when it is not; with neither it returns null.
     */
    fun parseDashVideoModel(videoUrlModel: SimVideoUrlModel?): VideoModel? {
        if (videoUrlModel == null) return null
        if (videoUrlModel.dashVideoModelMap != null) {
            var videoModel: VideoModel? = null
            val mapData = videoUrlModel.dashVideoModelMap
            // An empty map leaves videoModel null, so null is returned without trying the string.
            if (mapData != null && !mapData.isEmpty()) {
                var videoRef: VideoRef? = null
                try {
                    val `object` = mapData["enable_video_dash_reconstruct"] ?: 0
                    // Only an integer 1 selects the reconstruct path; a string or long value falls
                    // through to building a VideoRef from the map's JSON.
                    if (`object` == 1) {
                        videoModel = VideoModel()
                    } else {
                        val ref = VideoRef()
                        ref.extractFields(JSONObject(mapData))
                        val dashModel = VideoModel()
                        dashModel.videoRef = ref
                        videoRef = ref
                        videoModel = dashModel
                    }
                } catch (e: Throwable) {
                    // Any failure while building the model or the ref discards the whole result.
                    return null
                }
                // On the reconstruct path the empty model is filled from the map, and a failure
                // there is swallowed, so the model is still returned.
                if (videoRef == null) {
                    try {
                        videoModel?.initWithMap(mapData)
                    } catch (e: Throwable) {
                        //do nothings
                    }
                } else {
                    try {
                        // Adjustment failures are swallowed too, and the model is returned either
                        // way.
                        if (PlayerSettingCenter.isDashVideoRefAdjustEnabled()) {
                            DashPlayHelper.adjustVideoRef(videoRef)
                        }
                    } catch (e: Throwable) {
                        //do nothings
                    }
                }
            }
            return videoModel
        } else if (!TextUtils.isEmpty(videoUrlModel.dashVideoModelStr)) {
            return DashPlayHelper.parseVideoModel(videoUrlModel.dashVideoModelStr)
        }
        return null
    }
}
