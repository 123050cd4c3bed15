package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle3.ActivityStackManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import router.RouteBuilder

/**
 * Opens the route and suspends until the opened page has returned: the page that opened it (the
 * builder's activity, else the top one) is paused by the new page and resumes when it closes.
 * Returns at once when no page was opened.
 */
suspend fun RouteBuilder.openAndAwait(requestCode: Int) {
    val host = (context as? LifecycleOwner) ?: (ActivityStackManager.getTopValidActivity() as? LifecycleOwner)
    if (!open(requestCode) || host == null) return
    suspendCancellableCoroutine { cont ->
        var paused = false
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) paused = true
                if ((paused && event == Lifecycle.Event.ON_RESUME) || event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
        }
        host.lifecycle.addObserver(observer)
        cont.invokeOnCancellation { host.lifecycle.removeObserver(observer) }
    }
}
