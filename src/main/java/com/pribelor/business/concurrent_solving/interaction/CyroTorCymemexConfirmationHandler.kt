/*
 * Turns real_tutor_confirm web messages from one host page into a main-thread onConfirmed call
 * with a positive grade. observe builds the handler on a main-immediate coroutine scope, registers
 * it with WebDelegate and returns handler and scope together. close clears active, which drops
 * later messages and callbacks already posted.
 */
package com.pribelor.business.concurrent_solving.interaction

import app.business.BusinessHandler
import com.ss.android.service.web.api.WebDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class CyroTorCymemexConfirmationHandler(
    private val hostPageId: String,
    private val dispatchToMain: (() -> Unit) -> Unit,
    private val onConfirmed: (Long) -> Unit,
) : BusinessHandler, AutoCloseable {
    @Volatile
    var active = true

    override fun handleBusiness(
        dataMap: Map<String, String>,
        dataString: String,
        pageId: String?,
    ) {
        // A blank host id matches nothing, so such a handler ignores every message.
        if (!active || hostPageId.isBlank() || pageId != hostPageId) return
        // Bad JSON or a non-string gradeKey yields null; " 42 " trims to 42, while digits beyond
        // Long range fail toLongOrNull and are dropped.
        val grade = runCatching { JSONObject(dataString).opt("gradeKey") as? String }.getOrNull()
        // Only a non-empty, ASCII-digit, positive grade key is accepted.
        val gradeValue = grade?.trim()
            ?.takeIf { it.isNotEmpty() && it.all { c -> c in '0'..'9' } }
            ?.toLongOrNull()
            ?.takeIf { it > 0L }
            ?: return
        dispatchToMain {
            // active is checked again because close can run between posting and execution.
            if (active) onConfirmed(gradeValue)
        }
    }

    override fun close() {
        active = false
    }

    companion object {
        fun observe(
            pageId: String,
            onConfirmed: (Long) -> Unit,
        ): CyroTorConfirmationRegistration {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            val handler = CyroTorCymemexConfirmationHandler(
                hostPageId = pageId,
                dispatchToMain = { action -> scope.launch { action() } },
                onConfirmed = onConfirmed,
            )
            WebDelegate.addBusinessHandler("real_tutor_confirm", handler)

            return CyroTorConfirmationRegistration(handler, scope)
        }
    }
}
