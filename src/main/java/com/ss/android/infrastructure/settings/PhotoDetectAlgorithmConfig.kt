/*
 * Holds enable flags, thresholds and minimum sizes for photo detection and cropping, with a
 * default for every value. Each NameAlias gives the snake_case settings key that a property is
 * bound from.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * forceNoServerCrop is the only property without a NameAlias. As a data class, copies and equality
 * compare all sixteen values.
 */
data class PhotoDetectAlgorithmConfig(
    @NameAlias("min_width")
    val minWidth: Int = 5,
    @NameAlias("min_height")
    val minHeight: Int = 5,
    @NameAlias("enable_dark")
    val enableDark: Boolean = true,
    @NameAlias("dark_threshold")
    val darkThreshold: Double = 0.5,
    @NameAlias("enable_orb")
    val enableOrb: Boolean = true,
    @NameAlias("enable_orb_when_screen_shot")
    val enableOrbWhenScreenShot: Boolean = true,
    @NameAlias("orb_threshold")
    val orbThreshold: Int = 16,
    @NameAlias("enable_blur")
    val enableBlur: Boolean = true,
    @NameAlias("blur_threshold")
    val blurThreshold: Double = 3.2,
    @NameAlias("enable_orientation")
    val enableOrientation: Boolean = true,
    @NameAlias("enable_scene")
    val enableScene: Boolean = true,
    @NameAlias("scene_threshold")
    val sceneThreshold: Double = 0.8,
    @NameAlias("min_crop_area_size")
    val minCropAreaSize: Int = 1000,
    @NameAlias("crop_threshold")
    val cropThreshold: Double = 0.7,
    val forceNoServerCrop: Boolean = false,
    @NameAlias("auto_crop")
    val autoCrop: Boolean = true
)
