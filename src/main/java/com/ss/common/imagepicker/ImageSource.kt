/*
 * Enumerates three image sources; the constant names are lowercase as declared.
 */
package com.ss.common.imagepicker

enum class ImageSource {
    camera, gm_camera, gm_gallery
}
