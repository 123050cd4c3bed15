package app.feature.question.detail.page.image

/** Told the new height of a question image page. */
fun interface HeightListener {
    fun onHeightChanged(height: Int)
}

/** The height listeners a question image page tells. */
class HeightListenerHolder {
    val listeners: MutableList<HeightListener> = ArrayList()
}
