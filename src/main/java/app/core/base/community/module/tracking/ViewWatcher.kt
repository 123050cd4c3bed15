package app.core.base.community.module.tracking

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle

/**
 * Runs a view's impression block when the view shows on screen while the page is at least started;
 * with [once] each watched view reports only its first impression.
 */
class ViewWatcher(private val lifecycle: Lifecycle, private val once: Boolean) {
    private val reported = HashSet<View>()

    fun watch(view: View, onImpression: () -> Unit) {
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                } else if (view.isShown && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                    !(once && view in reported)) {
                    reported.add(view)
                    if (once) view.viewTreeObserver.removeOnPreDrawListener(this)
                    onImpression()
                }
                return true
            }
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
    }
}
