package com.ss.android.business.pop

import com.fenrozo.common.simple.dialogmanager.PopDialog
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.commonbusiness.context.BaseFragment
import app.debug2.DebugServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy

/**
 * Queue entry for take-photo popups. It mirrors HomePopTask but checks counts under the
 * "take_photo" page tag.
 */
class TakePhotoPopTask(
    private val priority: Int,
    val name: String,
    val homeFragment: BaseFragment,
    private val config: HomePopItemConfig,
    private val onShow: () -> Unit,
    private val onEnd: (Boolean) -> Unit,
) : PopDialog {

    private val tag: String = name

    override fun getTag(): String = tag

    override fun getPriority(): Int = priority

    /**
     * Per-launch counts are read from the "take_photo" page counter, kept apart from the "home"
     * counts.
     */
    override fun isDismissed(): Boolean =
        homeFragment.pageVisible &&
        config.shouldShow("take_photo")

    /**
     * Lower priority sorts first. Priorities are 1-based indexes from TakePhotoPopManager.
     */
    override fun compareTo(other: PopDialog): Int = priority - other.priority

    override fun dismiss() {
        SolraNiaDebugLogServiceProxy.i(
            "TakePhotoPopManager",
            "showPop",
            mapOf("name" to name),
            null
        )
        DebugServiceProxy.instance.logDebugLog("TakePhotoPop.show====", tag, false)
        onShow.invoke()
    }

    /**
     * The visible flag is passed to onEnd unchanged.
     */
    override fun setVisible(visible: Boolean) {
        DebugServiceProxy.instance.logDebugLog("TakePhotoPop.end====", tag, false)
        onEnd.invoke(visible)
    }
}
