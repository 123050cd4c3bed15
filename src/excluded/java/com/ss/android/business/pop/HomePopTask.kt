package com.ss.android.business.pop

import com.fenrozo.common.simple.dialogmanager.PopDialog
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.commonbusiness.context.BaseFragment
import app.debug2.DebugServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy

/**
 * Queue entry for a home popup. The queue orders entries by priority, lowest value first.
 */
class HomePopTask(
    private val priority: Int,
    val name: String,
    val homeFragment: BaseFragment,
    private val config: HomePopItemConfig,
    private val onShow: () -> Unit,
    private val onEnd: (Boolean) -> Unit,
): PopDialog {

    private val tag: String = name

    override fun getTag(): String = tag

    override fun getPriority(): Int = priority

    /**
     * True only while the home page is visible and the config passes its checks against the "home"
     * page counters.
     */
    override fun isDismissed(): Boolean = homeFragment.pageVisible && config.shouldShow("home")

    /**
     * Subtraction is exact here because priorities are small 1-based list indexes.
     */
    override fun compareTo(other: PopDialog): Int = priority - other.priority

    override fun dismiss() {
        SolraNiaDebugLogServiceProxy.i(
            "HomePopManager",
            "showPop",
            mapOf("name" to name),
            null
        )
        DebugServiceProxy.instance.logDebugLog("HomePop.show====", tag, false)
        // onShow runs after the debug logs, so a throw from onShow still leaves them logged.
        onShow.invoke()
    }

    override fun setVisible(visible: Boolean) {
        DebugServiceProxy.instance.logDebugLog("HomePop.end====", tag, false)
        onEnd.invoke(visible)
    }
}
