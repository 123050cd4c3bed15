package com.ss.commonbusiness.context.page

import android.os.Bundle
import android.view.View
import app.loadstate.LoadRetryRegistry
import app.loadstate.LoadStatusManager
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.common.track.PageInfo
import com.welsato.loadretry.core.LoadStatusType
import com.welsato.loadretry.listener.OnReloadListener

/**
 * A fragment whose load target view (obtainLoadTargetView, read once its view is made) shows the
 * content, empty, error and network-error states, as BaseLoadActivity does for a page; a retry
 * calls onReload.
 */
abstract class BasePageFragment : BaseFragment(), OnReloadListener {

    var presenter: LoadStatusManager? = null

    open fun obtainLoadTargetView(): View? = null

    /** The load state view under the name the history list reaches it by. */
    val load: LoadStatusManager?
        get() = presenter

    /** The page's own info: a page that names itself overrides it and keeps it in curPageInfo. */
    open fun getPageInfo(): PageInfo? = null

    val curPageInfo: PageInfo
        get() = checkNotNull(super.getCurrentPageInfo())

    fun setCurPageInfo(info: PageInfo) = setCurrentPageInfo(info)

    override fun getCurrentPageInfo(): PageInfo? = super.getCurrentPageInfo() ?: getPageInfo()

    override fun onReload() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        obtainLoadTargetView()?.let {
            val registry = LoadRetryRegistry.InstanceHolder.INSTANCE.registry
            presenter = LoadStatusManager(it, this, registry.statusClasses, registry.pageClasses)
        }
    }

    open fun showContent() {
        presenter?.showContent()
    }

    fun showEmpty(msg: String? = null) = showStatus(LoadStatusType.EMPTY, msg.orEmpty())

    /** An empty message shows the connection-unstable text, as for a page. */
    fun showError(msg: String? = null) =
        showStatus(LoadStatusType.ERROR, msg?.takeIf { it.isNotEmpty() } ?: getString(R.string.gauth_tutor_connection_unstable))

    open fun showNetworkError(msg: String? = null) = showError(msg)

    private fun showStatus(type: LoadStatusType, msg: String) {
        presenter?.let { it.showStatus(it.getStatusClass(type), msg, type) }
    }
}
