package app.edu.framework.context

import androidx.lifecycle.LifecycleOwner

/**
 * A page that tells whether it is on screen and which lifecycle its views follow.
 */
interface PageStateProvider {
    fun isPageVisible(): Boolean

    fun getPageLifecycleOwner(): LifecycleOwner
}
