package app.callbacks

import android.os.Bundle
import android.view.View
import app.loadstate.LoadRetryRegistry
import app.loadstate.LoadStatusManager
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.loadretry.listener.OnReloadListener

/**
 * Base of the app's page fragments that show a root view: the fragment's root view, and a hook
 * that runs when a hidden fragment is shown again. A page whose layout has a `toolbar` gets it as
 * [toolbar]; a page that names its content view gets a [loadStatusManager] over it, whose retry
 * loads the page's data again.
 */
abstract class MessageSink : BaseFragment(), OnReloadListener {

    var loadStatusManager: LoadStatusManager? = null

    val toolbar: GNavigation?
        get() = view?.findViewById(R.id.toolbar)

    open fun getRootView(): View? = view

    /** The view that the load states cover; null for a page without them. */
    open fun getContentView(): View? = null

    /** Loads the page's data. */
    open fun loadData() {}

    override fun onReload() = loadData()

    open fun onFragmentShow() {}

    /** Puts an error page's html in place; pages that show one of their own override it. */
    open fun updateErrorPageHtml(html: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getContentView()?.let {
            val registry = LoadRetryRegistry.InstanceHolder.INSTANCE.registry
            loadStatusManager = LoadStatusManager(it, this, registry.statusClasses, registry.pageClasses)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        val wasHidden = mIsHidden
        super.onHiddenChanged(hidden)
        if (wasHidden && !hidden) {
            onFragmentShow()
        }
    }
}
