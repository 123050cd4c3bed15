/*
 * Task that takes the decoded image from a Fresco data source and publishes a bitmap through a
 * shared reference, leaving null when the result is missing or is not a bitmap.
 */
package com.ss.android.infrastructure.image

import android.graphics.Bitmap
import app.sdk.image.loader.pipeline.data.source.DataSourceUtils
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import kotlin.jvm.internal.Ref

class GetBitmapFromRequestSyncBlock(
    private val memoryCacheEnabled: Boolean,
    private val dataSource: DataSource<CloseableReference<CloseableImage>>,
    private val bitmap: Ref.ObjectRef<Bitmap?>
): ()->Unit {
    override fun invoke() {
        // With the memory cache enabled the current result is read at once without waiting;
        // otherwise DataSourceUtils.awaitResult waits for it.
        val cloneableBitmapRef = if (memoryCacheEnabled) {
            dataSource.result as? CloseableReference<CloseableBitmap>
        } else {
            DataSourceUtils.awaitResult(dataSource) as? CloseableReference<CloseableBitmap>
        }
        // The published bitmap comes from Bitmap.createBitmap, not straight from the reference
        // closed on the next line.
        bitmap.element = cloneableBitmapRef?.get()?.underlyingBitmap
            ?.let { Bitmap.createBitmap(it) }

        // closeSafely also accepts a null reference, so an absent result needs no extra check.
        CloseableReference.closeSafely(cloneableBitmapRef)
    }

}
