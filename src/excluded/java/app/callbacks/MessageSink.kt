package app.callbacks

import android.view.View
import com.ss.commonbusiness.context.BaseFragment

/**
 * Base of the app's page fragments that show a root view: the fragment's root view, and a hook
 * that runs when a hidden fragment is shown again.
 */
abstract class MessageSink : BaseFragment() {

    open fun getRootView(): View? = view

    open fun onFragmentShow() {}

    /** Puts an error page's html in place; pages that show one of their own override it. */
    open fun updateErrorPageHtml(html: String) {}

    override fun onHiddenChanged(hidden: Boolean) {
        val wasHidden = mIsHidden
        super.onHiddenChanged(hidden)
        if (wasHidden && !hidden) {
            onFragmentShow()
        }
    }
}
