package zoomview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import imageviewer.ImageViewerCallback
import imageviewer.ImageViewerItem
import imageviewer.ImageViewerListener

/**
 * An image view that the user zooms with two fingers, between 1x and [MAX_SCALE]; every change of
 * the factor goes to the scale listener. It keeps the viewer's tap listeners for its page.
 */
class ZoomableImageView(context: Context, defStyleAttr: Int) :
    AppCompatImageView(context, null, defStyleAttr), ImageViewerItem {

    var photoTapListener: ImageViewerListener? = null
        private set
    var outsidePhotoTapListener: ImageViewerCallback? = null
        private set
    private var scaleChangeListener: ScaleChangeListener? = null

    var scale = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            if (newScale != scale) {
                scale = newScale
                scaleX = newScale
                scaleY = newScale
                scaleChangeListener?.onScaleChanged(newScale)
            }
            return true
        }
    })

    fun setOnPhotoTapListener(listener: ImageViewerListener?) {
        photoTapListener = listener
    }

    fun setOnOutsidePhotoTapListener(listener: ImageViewerCallback?) {
        outsidePhotoTapListener = listener
    }

    fun setOnScaleChangeListener(listener: ScaleChangeListener?) {
        scaleChangeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    companion object {
        const val MAX_SCALE = 3f
    }
}
