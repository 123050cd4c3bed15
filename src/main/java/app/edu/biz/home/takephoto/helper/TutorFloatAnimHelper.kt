package app.edu.biz.home.takephoto.helper

import android.view.View

/**
 * Binds the tutor float container: a tap runs the given refresh.
 */
object TutorFloatAnimHelper {
    fun bind(container: View, onRefresh: () -> Unit) {
        container.setOnClickListener { onRefresh() }
    }
}
