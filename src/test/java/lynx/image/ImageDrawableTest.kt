package lynx.image

import android.graphics.Bitmap
import android.graphics.Rect
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import lynx.image2.ImageHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageDrawableTest {
    @Test
    fun bitmapIsDrawnIntoTheBoundsAndItsReferenceClosedOnRelease() {
        val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        val image: CloseableImage = CloseableStaticBitmap.of(bitmap, {}, ImmutableQualityInfo.FULL_QUALITY, 0)
        val reference = CloseableReference.of(image)
        val state = ImageDrawState(ImageHolder(reference))
        val drawable = ImageDrawable(state, LinkTapEvent.ScaleType.PASS_THROUGH)

        // Passed through: the bitmap's whole area goes straight into the bounds, with no matrix.
        drawable.setBounds(10, 20, 210, 220)
        assertNull(drawable.drawMatrix)
        assertEquals(Rect(0, 0, 100, 50), state.srcRect)
        assertEquals(Rect(10, 20, 210, 220), state.clipRect)

        assertTrue(reference.isValid)
        drawable.releaseImage()
        assertFalse(reference.isValid)
    }

    @Test
    fun alphaOfOneReachesTheBitmapPaint() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val image: CloseableImage = CloseableStaticBitmap.of(bitmap, {}, ImmutableQualityInfo.FULL_QUALITY, 0)
        val state = ImageDrawState(ImageHolder(CloseableReference.of(image)))

        ImageDrawable(state, LinkTapEvent.ScaleType.PASS_THROUGH).alpha = 1
        assertEquals(1, state.paint.alpha)
    }
}
