/*
 * Waits for Fresco to decode the requested image and reports whether it produced a bitmap, handing
 * LoadUriSuccessBlock to ViewUtils.runTaskSync, which writes the outcome into a shared BooleanRef.
 */
package com.ss.android.infrastructure.image

import app.util.ext.ViewUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import kotlin.jvm.internal.Ref

suspend fun loadUriFromRequestSync(
    imageRequest: ImageRequest
): Boolean {
    val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
    val loadSuccess = Ref.BooleanRef()
    loadSuccess.element = false

    ViewUtils.runTaskSync(LoadUriSuccessBlock(
        dataSource,
        loadSuccess
    ))
    // The flag is read only after the data source is closed.
    dataSource.close()
    return loadSuccess.element
}
