/*
 * Asks for the tools config through a callback API and suspends up to timeoutMs for its Boolean
 * result. It then stores the result in successHolder, the holder that RefreshToolsConfigCallback
 * reports from, and logs it.
 */
package com.ss.android.business.language

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigReq
import com.welsato.h.service.proto.Pb_I_Service

import com.ss.android.common.utility.language.LanguageSwitchManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import logging.Logger

internal suspend fun refreshToolsConfigJob(
    timeoutMs: Long,
    successHolder: AtomicBoolean,
    expected: String,
) {
    // withTimeoutOrNull returns null when the time runs out, and the elvis turns that into false;
    // with timeoutMs = 3000 and no reply by then, success is false.
    val success =
        withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Boolean> { cont ->
                // True once the user's language no longer matches the expected one.
                val skipCheckLambda: () -> Boolean = {
                    expected != LanguageSwitchManager.getUserSwitchLanguage()
                }
                // Resuming only while the continuation is active drops a reply that arrives after
                // the timeout has cancelled it, so the continuation is never resumed twice.
                Pb_I_Service.getToolsConfigAsync(
                    GetToolsConfigReq(),
                    ToolsConfigCallback(
                        skipCheckLambda,
                        { result: Boolean ->
                            if (cont.isActive) cont.resume(result)
                        },
                    ),
                )
            }
        } ?: false

    // Stored only after the wait ends, so a timeout is recorded as false just like a failed reply.
    successHolder.set(success)
    Logger.instance.i(
        "InitConfigRequestTask",
        "refreshToolsConfigForLanguageSwitch done, success=$success, timeoutMs=$timeoutMs, expected=$expected",
    )
}
