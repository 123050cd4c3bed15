package com.ss.android.infrastructure.abtest

import com.bytedance.dataplatform.ExperimentManager

/**
 * Returns the image scale assigned by the temp_test_image_scale experiment, 0 by default.
 */
object TempTestImageScaleExperiment {

    fun getTempTestImageScale(): Int {
        val value = ExperimentManager.getExperimentValue("temp_test_image_scale", Int::class.java, 0)
        // Goes through Number so a numeric value of another type still converts to Int.
        return (value as Number).toInt()
    }
}
