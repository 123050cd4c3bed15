/*
 * Handles a successful splash material response. It takes the first item of the first response and
 * parses it into a splash material. Only when that differs from the cached one does it cache the
 * material, persist it as JSON and preload its background and button images. Whether the wide or
 * the standard images are preloaded depends on the current activity. The loading flag is cleared
 * at the end whether or not anything changed.
 */
package com.ss.android.business.tiangong

import app.common.base.feature.splash.SplashCache
import app.common.base.feature.splash.SplashStore
import app.common.base.feature.splash.model.SplashItem
import app.common.base.feature.splash.model.SplashResponse
import app.common.base.infra.util.GsonUtils
import app.common.base.infra.util.activity.ActivityStack
import app.common.base.service.image.ImageLoader
import app.common.base.shouldUseWideImages
import com.ss.android.business.tiangong.custom.SplashMaterial
import com.ss.android.infrastructure.image.ImageLoadScene

/**
 * 闪屏素材请求成功回调
 */
object SplashMaterialSuccessCallback : (List<SplashResponse>?) -> Unit {

    override fun invoke(list: List<SplashResponse>?) {
        // A null list, an empty list or empty items all yield a null material, which still goes
        // through the comparison below.
        val material = (list?.firstOrNull()?.items?.firstOrNull() as SplashItem?)?.parse(SplashMaterial::class.java)

        // The check uses equality, so an identical response skips saving and preloading, while a
        // null result replacing a cached material stores null.
        if (SplashCache.material != material) {
            SplashCache.material = material
            SplashStore.save(GsonUtils.toJson(material))

            if (material != null) {
                val activity = ActivityStack.currentActivity()

                // With no current activity, the standard-size images are preloaded.
                if (activity != null && material.shouldUseWideImages(activity)) {
                    // Each requested size is three times the material's dimension, for example a
                    // width of 120 is requested as 360.
                    ImageLoader.load(
                        material.imageUrlGrater16to9.orEmpty(),
                        width = material.imageWidthGraterThan16To9 * 3,
                        height = material.imageHeightGraterThan16To9 * 3,
                        scene = ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName
                    )
                    ImageLoader.load(
                        url = material.imageButtonUrlGrater16to9.orEmpty(),
                        width = material.imageButtonWidthGrater16to9 * 3,
                        height = material.imageButtonHeightGrater16to9 * 3,
                        scene = ImageLoadScene.TIANGONG_SPLASH_BUTTON.sceneName
                    )
                } else {
                    ImageLoader.load(
                        material.imageUrl.orEmpty(),
                        width = material.imageWidth * 3,
                        height = material.imageHeight * 3,
                        scene = ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName
                    )
                    ImageLoader.load(
                        url = material.imageButtonUrl.orEmpty(),
                        width = material.imageButtonWidth * 3,
                        height = material.imageButtonHeight * 3,
                        scene = ImageLoadScene.TIANGONG_SPLASH_BUTTON.sceneName
                    )
                }
            }
        }

        SplashCache.loading = false
    }
}
