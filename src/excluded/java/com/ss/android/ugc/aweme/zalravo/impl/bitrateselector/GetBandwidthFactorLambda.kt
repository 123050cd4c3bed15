/*
 * Builds one video's playlist entry for a bitrate selection record. Each bitrate entry's bitrate
 * and quality type are listed with a zero cache count. The input is stored in the shared map under
 * the video's playlist index, then durations and cached bytes are set on it. Every call adds to
 * that one map, and the record's playlist points at it.
 */
package com.ss.android.ugc.aweme.zalravo.impl.bitrateselector

import com.ss.android.ugc.playerkit.cache.BitrateCache
import com.ss.android.ugc.playerkit.cache.CacheManagerV2
import com.ss.android.ugc.playerkit.simapicommon.model.SelectBitrateInput
import com.ss.android.ugc.playerkit.simapicommon.model.SelectBitrateRecord
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import selector.BitRateSelectFunction
import kotlin.jvm.internal.Ref

/**
 * Adds the bitrate selection input of one playlist video to the record.
 */
internal class GetBandwidthFactorLambda(
    private val subRecordList: List<SimVideoUrlModel>,
    private val offset: Ref.IntRef,
    private val selectBitrateInputInfo: Ref.ObjectRef<Any?>,
    private val curHasPlayedDuration: Int,
    private val record: Ref.ObjectRef<Any?>,
    private val toSelectVideo: SimVideoUrlModel,
    private val bandwidth: Int,
    private val curPlaying: SimVideoUrlModel,
    private val selectFunc: BitRateSelectFunction<SimVideoUrlModel, SimBitRate>,
) : (SimVideoUrlModel) -> Unit {
    override fun invoke(video: SimVideoUrlModel) {
        val duration = video.duration
        val store = CacheManagerV2.cacheItem(video, cacheMode)
        // Position in subRecordList shifted by offset; a video missing from the list gives offset
        // minus one, and a repeated video maps to its first position.
        val index = subRecordList.toMutableList().indexOf(video) + offset.element
        val segmentBitrateInfoList = mutableListOf<Int>()
        val bitRateMap = mutableListOf<Int>()
        val videoCachePercentage = mutableListOf<Long>()
        // The three lists stay aligned by position, and a null entry or field is stored as -1.
        video.bitRate.forEach {
            bitRateMap.add(it?.bitRate?:-1)
            segmentBitrateInfoList.add(it?.qualityType?:-1)
            videoCachePercentage.add(0)
        }
        var playlistInputType = SelectBitrateInput(
            video.sourceId,
            videoCachePercentage,
            bitRateMap,
            segmentBitrateInfoList
        )
        if (video.hasVideoModel()) {
            playlistInputType.video_format = "dash"
        }
        (selectBitrateInputInfo.element as MutableMap<String, Any?>)[index.toString()] =
            playlistInputType as Any
        // The input is already in the map, so these later writes still show up through it.
        playlistInputType.video_dur = duration
        playlistInputType.played_dur = if (curPlaying == video) curHasPlayedDuration else 0
        // Only cached videos get a bitrate: DASH videos sum the bitrates of their cached
        // sub-items, others take the entry whose urlKey matches the cache key.
        val bitrate = if (store.cachedBytes > 0) {
            if (video.hasVideoModel()) {
                store.subItems().map { it.key() }
                    .mapNotNull { BitrateCache.getBitrate(it) }
                    .sum()
            } else {
                video.bitRate?.find {
                    it.urlKey == store.key()
                }?.bitRate
            }
        } else {
            0
        } ?: 0
        if (bitrate > 0) {
            // With bitRateMap [800, 1500] and a cached bitrate of 1500, slot 1 gets cachedBytes; a
            // summed DASH bitrate that matches no entry changes nothing.
            val bitrateIndex = bitRateMap.indexOf(bitrate)
            if (bitrateIndex > -1 && bitrateIndex < videoCachePercentage.size) {
                videoCachePercentage[bitrateIndex] = store.cachedBytes
            }
        }
        (record.element as SelectBitrateRecord).playlist =
            selectBitrateInputInfo.element as MutableMap<String, SelectBitrateInput>
    }
}
