/*
 * Keeps one edge-algorithm InferenceHelper, together with the Params it was built from, behind a
 * weakly held singleton. runPredict first fetches the current valid params. It rebuilds the model
 * when any of the five status fields changed or when no helper exists. It then builds per-call
 * Params from the config plus those status fields and runs prediction with or without an
 * orientation. It returns the SDK result, which is null when no helper could be built, paired with
 * the params the model was built from.
 */
package com.ss.common.ehiphoto

import android.content.Context
import android.graphics.Bitmap
import com.lightning.edu.ei.edgealgorithm.InferenceHelper
import com.lightning.edu.ei.edgealgorithm.Params
import com.lightning.edu.ei.edgealgorithm.Result
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.commonbusiness.context.track.logDevFeatureWithDefaults
import java.lang.ref.WeakReference
import logging.Logger

internal class ModelInstance(context: Context) {
    companion object {
        /**
         * Held weakly, so the instance can be collected. The next getInstance then builds a new
         * one and initializes the model again.
         */
        var instance: WeakReference<ModelInstance>? = null

        /**
         * Synchronized so that concurrent callers cannot create two instances.
         */
        @Synchronized
        fun getInstance(context: Context): ModelInstance {
            var current = instance?.get()
            if (current == null) {
                current = ModelInstance(context)
                instance = WeakReference(current)
                // Registers the new instance as a key in PhotoCache.cache with a null value.
                PhotoCache.cache.put(current, null)
            }
            return current
        }
    }

    var inferenceHelper: InferenceHelper? = null
    var lastParams: Params? = null

    init {
        val cacheDir = context.externalCacheDir.toString()
        // Remembered so that runPredict can detect status changes on its first call.
        lastParams = InferenceHelper.getVaildParams()
        inferenceHelper = InferenceHelper.initModel(
            context.assets,
            1,
            0,
            cacheDir,
            lastParams
        )
    }

    fun runPredict(
        context: Context,
        orientation: Int?,
        bitmap: Bitmap,
        onlyOrientationDetector: Boolean,
        config: PhotoDetectAlgorithmConfig
    ): Pair<Result?, Params?> {
        val newParams = InferenceHelper.getVaildParams()

        val lastParams1 = lastParams

        // Counts as changed when there are no previous params or the field differs. Null
        // lastParams therefore marks all five as changed.
        val blurStatusChanged = !(lastParams1 != null && newParams.blur_status == lastParams1.blur_status)
        val darkStatusChanged =
            !(lastParams1 != null && newParams.dark_status == lastParams1.dark_status)
        val orientationStatusChanged =
            !(lastParams1 != null && newParams.orientation_status == lastParams1.orientation_status)
        val sceneStatusChanged = !(lastParams1 != null && newParams.scene_status == lastParams1.scene_status)
        val questionsStatusChanged =
            !(lastParams1 != null && newParams.questions_status == lastParams1.questions_status)

        // For example, if only dark_status goes from 1 to 0, the model is rebuilt.
        val needReInit = blurStatusChanged || darkStatusChanged || orientationStatusChanged || questionsStatusChanged || sceneStatusChanged

        // Stored before any rebuild, so a new helper is built with newParams.
        this.lastParams = newParams

        if (inferenceHelper == null) {
            val cacheDir = context.externalCacheDir.toString()
            inferenceHelper = InferenceHelper.initModel(
                context.assets,
                1,
                0,
                cacheDir,
                lastParams
            )
        } else if (needReInit) {
            val cacheDir = context.externalCacheDir.toString()

            inferenceHelper = null

            inferenceHelper = InferenceHelper.initModel(
                context.assets,
                1,
                0,
                cacheDir,
                lastParams
            )
        }


        val helper = inferenceHelper
        // A failed init is only logged, and the prediction below then yields a null result.
        if (helper == null) {
            logDevFeatureWithDefaults("photo_detect_sdk_init_err")
        }

        // A fresh Params is built on every call; thresholds come from config and status fields
        // from the latest params.
        val params = Params()
        params.apply {
            min_width = config.minWidth
            min_height = config.minHeight
            enable_dark = config.enableDark
            dark_threshold = config.darkThreshold
            enable_orb = config.enableOrb
            orb_threshold = config.orbThreshold
            enable_blur = config.enableBlur
            blur_threshold = config.blurThreshold
            enable_orientation = config.enableOrientation
            scene_threshold = config.sceneThreshold
            crop_threshold = config.cropThreshold

            // Orientation-only runs set only orientation_status and the flag, leaving the other
            // status fields as Params() sets them.
            if (onlyOrientationDetector) {
                // Falls back to 1 when lastParams is null.
                orientation_status = lastParams?.orientation_status ?: 1
                only_enable_orientation = true
            } else {
                blur_status = lastParams?.blur_status ?: 1
                dark_status = lastParams?.dark_status ?: 1
                orientation_status = lastParams?.orientation_status ?: 1
                scene_status = lastParams?.scene_status ?: 1
                questions_status = lastParams?.questions_status ?: 1
            }
            enable_scene = config.enableScene
        }

        val paramsText = "Params(min_width=${params.min_width}, min_height=${params.min_height}, " +
            "enable_dark=${params.enable_dark}, dark_threshold=${params.dark_threshold}, " +
            "enable_orb=${params.enable_orb}, orb_threshold=${params.orb_threshold}, " +
            "enable_blur=${params.enable_blur}, blur_threshold=${params.blur_threshold}, " +
            "enable_orientation=${params.enable_orientation}, scene_threshold=${params.scene_threshold}, " +
            "crop_threshold=${params.crop_threshold}, blur_status=${params.blur_status}, " +
            "dark_status=${params.dark_status}, orientation_status=${params.orientation_status}, " +
            "scene_status=${params.scene_status}, questions_status=${params.questions_status}, " +
            "enable_scene=${params.enable_scene})"
        Logger.d("ModelInstance", "runPredict: params: $paramsText")

        // The orientation overload is used only when an orientation is supplied.
        return if (orientation != null) {
            Pair(helper?.runPredict(bitmap, orientation, params), lastParams)
        } else {
            Pair(helper?.runPredict(bitmap, params), lastParams)
        }
    }
}
