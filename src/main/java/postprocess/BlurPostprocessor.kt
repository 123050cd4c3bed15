package postprocess

import android.graphics.Bitmap
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Blurs a decoded image in place for a view of [width] x [height]: a box blur whose radius is a
 * tenth of the smaller side of the view, at least 1 pixel and at most 25, run three times.
 */
class BlurPostprocessor(private val width: Int, private val height: Int) : BasePostprocessor() {

    override fun getName(): String = "BlurPostprocessor(${width}x$height)"

    override fun process(bitmap: Bitmap) {
        val radius = (minOf(width, height) / 10).coerceIn(1, 25)
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, 3, radius)
    }
}
