/*
 * Builds chain-log lines from a component, an event, an optional message and key-value pairs. It
 * then either writes them to the debug logger or reports them as a stability event.
 */
package com.ss.android.business.tiangong.service

import androidx.annotation.Keep
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils.runCatchingOrNull
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.tiangong.ISolraNiaDebugLogService
import com.ss.commonbusiness.context.track.logDevFeatureStability
import logging.Logger

@Keep
class SolraNiaDebugLogServiceImpl : ISolraNiaDebugLogService {
    /**
     * Returns true only on local-test channel builds, as ChannelUtils decides for the application
     * context.
     */
    override fun isEnabled(): Boolean = ChannelUtils.isLocalTest(BaseApplication.appContext)

    override fun d(component: String, event: String, kv: Map<String, Any?>?, msg: String?) {
        // Debug lines are dropped unless isEnabled is true, whereas i never checks it.
        if (!isEnabled()) return
        Logger.d(buildTag(component), buildMessage(event, kv, msg))
    }

    /**
     * Reports the log line as a dev feature stability event, with the message cut to 800 characters.
     */
    override fun i(component: String, event: String, kv: Map<String, Any?>?, msg: String?) {
        // Building and reporting run inside runCatchingOrNull with a null fallback.
        runCatchingOrNull({
            val tag = buildTag(component)
            val message = buildMessage(event, kv, msg)
            logDevFeatureStability("new_user_activity_log") {
                put("scene", tag)
                put("error_message", message.take(800))
            }
        }, null)
    }

    /**
     * All tags share the "HBChain." prefix, so one filter matches every component.
     */
    fun buildTag(component: String): String = "HBChain.$component"

    fun buildMessage(
        event: String,
        kv: Map<String, Any?>?,
        msg: String?,
    ): String = buildString {
        // For example, event "show", message "ok" and kv {a=1, b=null} give "[show] ok a=1
        // b=null". A blank message is skipped, and a null or empty kv adds nothing.
        append("[").append(event).append("]")
        if (!msg.isNullOrBlank()) {
            append(" ").append(msg)
        }
        kv?.takeIf { it.isNotEmpty() }?.forEach { (k, v) ->
            append(" ").append(k).append("=").append(v)
        }
    }
}
