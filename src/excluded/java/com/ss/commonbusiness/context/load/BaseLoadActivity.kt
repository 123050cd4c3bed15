package com.ss.commonbusiness.context.load

import android.os.Bundle
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.loadretry.core.LoadStatusType
import com.ss.commonbusiness.context.BaseActivity
import app.base.mvp.view.reload.Reloadable
import app.kit.load.presenter.LoadPresenter
import app.kit.load.presenter.LoadPresenterFactory
import app.kit.load.presenter.LoadStatusPresenter
import app.kit.load.view.ErrorView
import app.kit.load.config.LoadStatusConfig

/**
 * presenter is created only when getLoadTargetView returns a view, so every status call below does
 * nothing otherwise.
 */
abstract class BaseLoadActivity: BaseActivity(), Reloadable, ErrorView {

    var presenter: LoadPresenter? = null

    open fun getLoadTargetView(): View? = null

    open fun getLoadStatusConfig(): LoadStatusConfig? = null

    override fun onReload() {
    }

    open fun getConnectionUnstableMessage(): String = getString(R.string.gauth_tutor_connection_unstable)

    open fun resetLoadStatus() {
        presenter?.let { val cc = it as LoadStatusPresenter; cc.reset() }
    }

    open fun showEmpty(msg: String) {
        presenter?.let {
            val cc =  it as LoadStatusPresenter
            cc.showStatus(cc.statusOf(LoadStatusType.EMPTY),msg, LoadStatusType.EMPTY)
        }
    }
    //statusMsg 为空: 弱网，网络不稳定
    fun showStatusMessage(statusMsg: String) {
        if (statusMsg.isEmpty()) {
            presenter?.let {
                val msg = getConnectionUnstableMessage()
                val cc = it as LoadStatusPresenter
                cc.showError(msg)
            }
        } else {
            presenter?.let {
                val cc = it as LoadStatusPresenter
                cc.showError(statusMsg)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target view is read inside super.onCreate, so a subclass must be able to return it
        // at that point. A view available only later gets no presenter.
        getLoadTargetView()?.let {
            presenter = LoadPresenterFactory.create(it,this)
            // The config is applied only when a presenter was created. A null config keeps the
            // factory defaults.
            getLoadStatusConfig()?.let {p ->
                presenter?.let { s ->
                    val c = s as LoadStatusPresenter
                    c.applyConfig(p)
                }
            }
        }
    }
    /**
     * Both error kinds share one path, so an empty message shows the connection-unstable text.
     */
    override fun showError(errorMsg: String) {
        showStatusMessage(errorMsg)
    }

    override fun showNetworkError(errorMsg: String) {
        showStatusMessage(errorMsg)
    }
}
