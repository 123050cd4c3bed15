package app.edu.biz.home.takephoto.helper

import android.view.MotionEvent
import android.view.View

/**
 * Binds the tutor float container: a tap runs the given refresh, and the container's own tap
 * (the float expanding or collapsing) still runs.
 */
object TutorFloatAnimHelper {
    fun bind(container: View, onRefresh: () -> Unit) {
        container.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) onRefresh()
            false
        }
    }
}
