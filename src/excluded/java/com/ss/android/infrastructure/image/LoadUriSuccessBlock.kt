/*
 * Task that waits for a Fresco data source to deliver its result, sets the shared flag to true
 * only when that result wraps a bitmap, then releases the reference.
 */
package com.ss.android.infrastructure.image

import app.sdk.image.loader.pipeline.data.source.DataSourceUtils
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import kotlin.jvm.internal.Ref

class LoadUriSuccessBlock(
    private val dataSource: DataSource<CloseableReference<CloseableImage>>,
    private val loadSuccess: Ref.BooleanRef
): ()->Unit {
    override fun invoke() {
        val cloneableBitmapRef = dataSource.let {
            DataSourceUtils.awaitResult(it) as? CloseableReference<CloseableImage>
        }
        // A failed load, a null result or an image that is not a CloseableBitmap all leave bitmap
        // null, so the flag becomes false.
        val bitmap = (cloneableBitmapRef?.get() as? CloseableBitmap)?.underlyingBitmap

        loadSuccess.element = bitmap != null

        CloseableReference.closeSafely(cloneableBitmapRef)
    }
}
