package lib.screen.adapt.ratio.util

import android.app.Activity
import app.common.base.shouldUseWideImages
import com.ss.android.business.tiangong.custom.SplashMaterial

object ScreenRatioUtils {
    /** Whether [activity]'s screen is longer than 16:9, so [material]'s wide images are the ones to show. */
    fun isScreenGreaterThan16To9(material: SplashMaterial, activity: Activity): Boolean =
        material.shouldUseWideImages(activity)
}
