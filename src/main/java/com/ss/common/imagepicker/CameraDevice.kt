/*
 * Selects the rear or front camera.
 */
package com.ss.common.imagepicker

enum class CameraDevice {
    REAR,
    FRONT
}
