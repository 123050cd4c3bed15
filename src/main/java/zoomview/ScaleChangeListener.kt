package zoomview

/** Told the view's new zoom factor each time a pinch changes it. */
interface ScaleChangeListener {
    fun onScaleChanged(scaleFactor: Float)
}
