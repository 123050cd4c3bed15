/*
 * Camera settings bound to remote keys, with one derived getter.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class CameraConfig {
    @NameAlias("use_api_level_2")
    var useApiLevel2 = false
    @NameAlias("homepop_camera_limit_count")
    var homepopCameraLimitCount = 1
    /**
     * The only nullable field, so readers must handle null despite the default of 10.
     */
    @NameAlias("camera_max_zoom_ratio")
    var cameraMaxZoomRatio: Float? = 10F
    @NameAlias("enable_camera_over_max_zoom_hint")
    var enableCameraOverMaxZoomHint = true
    @NameAlias("thumbnail_use_dynamic_size_strategy")
    var thumbnailUseDynamicSizeStrategy = true
    @NameAlias("multi_photo_anim_duration")
    var multiPhotoAnimDuration = 600

    /**
     * Reads the strategy flag on each access, so it follows later writes.
     */
    val fastThumbnailEnabled: Boolean get() = thumbnailUseDynamicSizeStrategy
}
