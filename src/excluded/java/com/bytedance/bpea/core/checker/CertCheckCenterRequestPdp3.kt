/*
 * Turns a cert context into a flat request map and asks an IPolicyDecision to decide on it in the
 * "bpea" space, returning the decision's action data when it allows the call. It works as a
 * (BpeaEvent) -> Any? block. On refusal, it copies the ruler input and result into the given
 * event's extraMap and then throws BPEAException(-3001) carrying the decision's code and message.
 * When the sandbox is enabled for the context, it passes a SandboxContext into the decision and
 * afterwards checks that the sandbox actually ran.
 */
package com.bytedance.bpea.core.checker

import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.basics.EntryCategory
import com.bytedance.bpea.core.checker.sandbox.SandboxContext
import com.bytedance.bpea.core.checker.sandbox.SandboxManager
import com.bytedance.ixnevik.pdp.api.IPolicyDecision
import kb.CertContext
import kb.dfid
import app.event2.BpeaEvent

class CertCheckCenterRequestPdp3(
    private val context: CertContext,
    private val policyDecision: IPolicyDecision,
    private val action: (() -> Any?)?
) : (BpeaEvent) -> Any? {

    override fun invoke(event: BpeaEvent): Any? {
        val map = mutableMapOf<String, Any?>()
        map["cert_token"] = context.cert?.certToken()
        map["dfid"] = context.cert?.dfid()
        map["entry_token"] = context.entryToken
        map["api_id"] = context.apiId
        map["entry_datatypes"] = context.entryDatatypes?.toList()
        // Only a category equal to the BPEA_ENTRY type is sent as "Wrapper"; every other value is
        // sent as "SDK".
        map["entry_category"] = (if (context.entryCategory == EntryCategory.BPEA_ENTRY.type) "Wrapper" else "SDK")
        map["sdk_name"] = context.extra("sdkName")
        map["method_name"] = context.extra("methodName")
        // Each custom info entry is added under a prefixed key, so a key "scene" becomes
        // "ruler_bpea_scene".
        context.cert?.customInfo()?.run {
            forEach {
                map["ruler_bpea_${it.key}"] = it.value
            }
        }

        val rulerResult = policyDecision.decide(
                map,
                "bpea",
                context.apiId,
                null,
                if (SandboxManager.isEnabled(context)) SandboxContext(context) else null,
                action
        )

        // Code 0 means the call is allowed. A sandbox that was enabled but not marked as executed
        // is reported with -4002, yet the action data is still returned.
        if (rulerResult.code == 0) {
            if (SandboxManager.isEnabled(context) && context.extra("sandboxExecuted") != true) {
                SandboxManager.reportError(-4002, context, "sandbox not executed")
            }

            return rulerResult.actionData
        }

        val errorCode = rulerResult.code
        val errorMsg = rulerResult.msg

        val ruler = rulerResult.rulerResult

        val extra = mutableMapOf<String, Any?>()
        extra["bpea_ruler_input"] = map
        extra["bpea_ruler_error_code"] = ruler?.code
        extra["bpea_ruler_error_msg"] = ruler?.msg
        extra["bpea_ruler_result"] = ruler
        // Merges into an existing extraMap, or installs the new map when the event has none, so
        // the failure details stay on the event after the throw below.
        event.extraMap?.apply {
            putAll(extra)
        } ?: run {
            event.extraMap = extra
        }

        //stop current event and throw BPEAException
        throw BPEAException(-3001, "pdp request fail:$errorCode >> $errorMsg")
    }
}
