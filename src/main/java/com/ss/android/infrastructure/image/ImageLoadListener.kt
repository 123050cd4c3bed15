/*
 * Callback for image loads, reporting success, failure and decoded image info separately.
 */
package com.ss.android.infrastructure.image

import com.facebook.imagepipeline.image.ImageInfo

interface ImageLoadListener {
    fun onLoadSuccess()
    fun onLoadFailed()
    fun onLoadImageInfo(imageInfo: ImageInfo)
}
