package com.ss.android.infrastructure.settings

import app.binding3.b_2

class CameraConfig {
    @b_2("use_api_level_2")
    var useApiLevel2 = false
    @b_2("homepop_camera_limit_count")
    var homepopCameraLimitCount = 1
    /**
     * Nullable, so a bound value can clear the 10F default, and readers must handle null.
     */
    @b_2("camera_max_zoom_ratio")
    var cameraMaxZoomRatio: Float? = 10F
    @b_2("enable_camera_over_max_zoom_hint")
    var enableCameraOverMaxZoomHint = true
    @b_2("thumbnail_use_dynamic_size_strategy")
    var thumbnailUseDynamicSizeStrategy = true
    @b_2("multi_photo_anim_duration")
    var multiPhotoAnimDuration = 600
}
