package viewbinding

import android.view.View

/** View lookups for the view binding classes. */
object ViewFinder {
    /** The view with [id] in [rootView]'s tree, or null. */
    @JvmStatic
    fun findView(id: Int, rootView: View): View? = rootView.findViewById(id)

    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = findView(id, rootView)
}
