/*
 * Turns JSON text into a VideoModel. When the payload flag enable_video_dash_reconstruct is 1, the
 * model initializes itself from the JSON. Otherwise a VideoRef is extracted and wrapped, and each
 * video info's value at key 3 can be recomputed from the ref's duration. Any failure while parsing
 * or extracting yields null. Failures inside model init or estimation are swallowed, so the model
 * is still returned.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.text.TextUtils
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object DashPlayHelper {

    /**
     * Insertion-ordered by default, so once a put makes the size exceed 50 the earliest inserted
     * entry is dropped, keeping at most 50 models.
     */
    private val VIDEO_MODELS =
            object : LinkedHashMap<String, VideoModel>() {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, VideoModel>?): Boolean {
                    return size > 50
                }
            }

    @Suppress("deprecation")
    fun estimateVideoSizes(ref: VideoRef) {
        val duration = ref.getValueInt(3)
        // Returns before dividing when the duration is zero or negative, so no entry is changed in
        // that case.
        if (duration <= 0) {
            return
        }
        val videoInfoList = ref.videoInfoList
        if (videoInfoList != null) {
            for (info in videoInfoList) {
                if (info != null) {
                    // Takes the info's key-12 value times 8 and divides it by the duration. For
                    // example, 1,000,000 and a duration of 10 give 800,000.0, which is truncated
                    // to Int and stored at key 3.
                    val size = (info.getValueLong(12) * 8.0) / duration
                    info.setValue(3, size.toInt())
                }
            }
        }
    }

    /**
     * Parse Video model and Estimate bitrates.
     */
    @Suppress("deprecation")
    fun parseVideoModel(json: String?) : VideoModel? {
        // Null or empty input returns null before parsing, which is what makes the json!! below
        // unable to fail.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            val jsonObj = JSONObject(json!!)
            // optInt defaults to 0, so a missing or non-numeric flag takes the VideoRef path.
            if (jsonObj.optInt("enable_video_dash_reconstruct", 0) == 1) {
                val model = VideoModel()
                try {
                    // An exception here is discarded and the partly initialized model is still
                    // returned.
                    model.initWithJson(jsonObj)
                } catch (t: Throwable) {
                }
                return model
            } else {
                val ref = VideoRef()
                // The JSON is parsed a second time into a fresh object for the ref to read from.
                ref.extractFields(JSONObject(json))

                val model = VideoModel()
                model.setVideoRef(ref)
                try {
                    // Estimation runs only when the setting is on; an exception from the setting
                    // check or from estimation is ignored and the model is returned.
                    if (PlayerSettingCenter.isVideoBitrateEstimateEnabled()) {
                        estimateVideoSizes(ref)
                    }
                } catch (t: Throwable) {
                }
                model
            }
        } catch (t: Throwable) {
            // Reached when JSONObject construction, extractFields or the model setup throws.
            null
        }
    }


    val defaultResolution = Resolution.H_High

}
