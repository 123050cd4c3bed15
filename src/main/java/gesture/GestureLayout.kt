package gesture

import android.content.Context
import android.graphics.PointF
import android.widget.FrameLayout
import com.welsato.common.camera.sdk.option.Gesture

/**
 * Part of the camera device stand-in: the layer over the camera preview that turns touches into
 * camera gestures. [com.welsato.common.camera.sdk.CameraView] feeds it every touch; when it takes
 * one as a [Gesture.TAP], the camera focuses on [touchPoints] and the layer shows it in
 * [onFocusStart].
 */
abstract class GestureLayout(context: Context) : FrameLayout(context) {
    /** False makes the layer ignore touches. */
    @JvmField
    var enabled: Boolean = true

    /** The gesture the last touches made. */
    var gestureType: Gesture? = null

    /** Where the gesture happened, in this layer's coordinates. */
    var touchPoints: Array<PointF> = emptyArray()

    /** Sets up the layer's gesture detection; called by the camera when it takes the layer on. */
    abstract fun initGestures(context: Context)

    /** The camera starts focusing on [point]. */
    abstract fun onFocusStart(point: PointF)

    /** Hides the focus marker, animated when [anim]. */
    abstract fun hideMarker(anim: Boolean)

    /** The zoom a pinch of [scale] at (x, y) asks for. */
    abstract fun computeScale(scale: Float, x: Float, y: Float): Float
}
