package webcallback

import android.view.ActionMode
import android.view.Menu

/** A web view's text-selection (action mode) handler, registered in WebviewWrapper.loadCallbacks. */
interface LoadCallback {
    /** Prepares the selection menu in place of the caller's callback. */
    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?)
}
