package app.edu.biz.home.takephoto

/**
 * What the flash control shows: whether the camera is open, has a flash, sees low light and has
 * the flash on.
 */
data class FlashLightState(
    val isCameraOpened: Boolean = false,
    val hasFlashUnit: Boolean = false,
    val isLowLight: Boolean = false,
    val isFlashOn: Boolean = false,
)
