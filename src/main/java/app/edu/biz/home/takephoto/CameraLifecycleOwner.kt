package app.edu.biz.home.takephoto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle driven by hand, so the camera follows page visibility rather than the fragment's
 * own lifecycle.
 */
class CameraLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    fun dispatchEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
