/*
 * A base activity that switches a target view between content, loading, empty and error states
 * through a LoadStatusManager built in onCreate. Subclasses supply the target view and, if they
 * want, a page registry. Without a target view, presenter stays null and every show call does
 * nothing. Error and network-error calls both go through showStatusMessage, which uses the
 * connection-unstable text when the message is empty.
 */
package com.ss.commonbusiness.context.load

import android.os.Bundle
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.loadretry.core.LoadStatusType
import com.welsato.loadretry.listener.OnReloadListener
import com.ss.commonbusiness.context.BaseActivity
import app.loadstate.BaseStatusRenderer
import app.loadstate.LoadRetryRegistry
import app.loadstate.LoadStatusManager

abstract class BaseLoadActivity: BaseActivity(), OnReloadListener, ILoadView {

    var presenter: LoadStatusManager? = null

    open fun getLoadTargetView(): View? = null

    open fun getLoadStatusConfig(): LoadRetryRegistry.PageRegistry? = null

    override fun onReload() {
    }

    open fun getConnectionUnstableMessage(): String = getString(R.string.gauth_tutor_connection_unstable)

    open fun resetLoadStatus() {
        presenter?.showContent()
    }

    override fun showEmpty(msg: String?) {
        presenter?.let {
            it.showStatus(it.getStatusClass(LoadStatusType.EMPTY), msg.orEmpty(), LoadStatusType.EMPTY)
        }
    }

    override fun showContent() {
        presenter?.showContent()
    }

    // res is the layout that the loading renderer shows.
    override fun showLoading(msg: String?, res: Int?) {
        presenter?.let {
            // A non-null res replaces msg with its number as text; for example res 42 sends "42",
            // while a null res sends msg, or an empty string if msg is null.
            it.showStatus(it.getStatusClass(LoadStatusType.LOADING), res?.toString() ?: msg.orEmpty(), LoadStatusType.LOADING)
        }
    }

    override fun addCustomLoadStatus(loadingStatus: BaseStatusRenderer) {
        // The map is keyed by the renderer's runtime class, so adding a second renderer of the
        // same class replaces the first.
        presenter?.loadStatusMap?.put(loadingStatus.javaClass, loadingStatus)
    }

    override fun showCustomLoadStatus(loadingStatusClass: Class<out BaseStatusRenderer>, msg: String?) {
        presenter?.showStatus(loadingStatusClass, msg.orEmpty(), LoadStatusType.LOADING)
    }
    //statusMsg 为空: 弱网，网络不稳定
    fun showStatusMessage(statusMsg: String) {
        if (statusMsg.isEmpty()) {
            presenter?.let {
                // Subclasses can override getConnectionUnstableMessage to change this fallback
                // text.
                val msg = getConnectionUnstableMessage()
                it.showStatus(it.getStatusClass(LoadStatusType.ERROR), msg, LoadStatusType.ERROR)
            }
        } else {
            presenter?.let {
                it.showStatus(it.getStatusClass(LoadStatusType.ERROR), statusMsg, LoadStatusType.ERROR)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLoadTargetView()?.let {
            val registry = LoadRetryRegistry.InstanceHolder.INSTANCE.registry
            // The manager starts from the shared registry's status and page classes, and the
            // page-specific entries are registered after it.
            presenter = LoadStatusManager(it, this, registry.statusClasses, registry.pageClasses)
            // A status type is registered only when its class has an entry in pageClasses; types
            // whose class is missing are skipped.
            getLoadStatusConfig()?.let {p ->
                p.statusClasses.forEach { (type, cls) ->
                    p.pageClasses[cls]?.let { presenter?.register(type, it) }
                }
            }
        }
    }
    override fun showError(errorMsg: String?) {
        // A null message becomes empty here, so it falls through to the connection-unstable text.
        showStatusMessage(errorMsg.orEmpty())
    }

    override fun showNetworkError(errorMsg: String?) {
        showStatusMessage(errorMsg.orEmpty())
    }
}
