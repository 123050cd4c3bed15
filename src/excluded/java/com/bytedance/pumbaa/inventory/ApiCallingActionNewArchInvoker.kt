/*
 * Decides, before a hooked API runs, whether that call should be intercepted, using a remotely
 * configured switch and the event pipeline's decisions. preInvoke first rejects re-entry on the
 * same thread through the guard. It does nothing until ApiCallingServiceImpl reports a successful
 * init; then it loads and caches the switch config and resolves a call id and an extra-id count.
 * For a few listed ids it builds a PrivacyEvent and sends it through EventPipeline. A decision
 * whose action is named "fuse" makes it return InvokeResult(true, null); every other path returns
 * InvokeResult(false, null), and the finally block clears the guard even when an exception is
 * thrown.
 */
package com.bytedance.pumbaa.inventory

import androidx.annotation.Keep
import app.apicalling.ApiCallingSwitch
import apicalling.ApiCallingSwitchStore
import app.settings5.SettingsProxy
import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.EventPipeline
import com.bytedance.pumbaa.core.event.PrivacyEvent
import com.bytedance.pumbaa.core.event.signal.DirectValue
import hook.ApiCallInfo
import hook.ApiInvoker
import hook.InvokeResult
import resolver.ApiIdResolver
import java.lang.reflect.Method

/**
 * TargetAPI 的调用拦截点
 * 新框架改造为从配置读取联系人权限的接管，在app初始化成功后，跟从配置进行决策
 */
class ApiCallingActionNewArchInvoker : ApiInvoker {
    companion object {
        /**
         * Per-thread flag that is true while preInvoke runs, so any hooked call reached again on
         * the same thread during that work returns InvokeResult(false, null) at once instead of
         * recursing.
         */
        val guard: ThreadLocal<Boolean> = object : ThreadLocal<Boolean>() {
            override fun initialValue(): Boolean {
                return false
            }
        }
    }

    @Keep
    override fun preInvoke(
        id: Int, className: String?, memberName: String?,
        thisOrClass: Any?, parameters: Array<Any?>?, returnType: String?, extraInfo: ApiCallInfo
    ): InvokeResult {
        try {
            if (guard.get() == true) {
                return InvokeResult(false, null)
            }
            guard.set(true)
            if (ApiCallingServiceImpl.isInitSucc()) {
                // The config is read from settings only while the shared cache is empty, and later
                // calls reuse it; if getConfig yields null, the default is used on the next line
                // and the read is tried again on the following call.
                if (ApiCallingSwitchStore.cachedSwitch == null) {
                    ApiCallingSwitchStore.cachedSwitch = SettingsProxy.getConfig(
                        "api_calling_switch_config",
                        ApiCallingSwitch::class.java,
                        ApiCallingSwitchStore.defaultSwitch
                    )
                }
                val apiCallingSwitch = ApiCallingSwitchStore.cachedSwitch ?: ApiCallingSwitchStore.defaultSwitch
                if (!apiCallingSwitch.contactControlEnable) {
                    return InvokeResult(false, null)
                }
                // With fromThisOrClass the id is resolved from the member object passed as
                // thisOrClass, otherwise from the numeric id; a null id ends handling with no
                // interception.
                val callId = if (extraInfo.fromThisOrClass) {
                    ApiIdResolver.resolveByMember(thisOrClass)
                } else {
                    ApiIdResolver.resolveById(id)
                }
                if (callId == null) {
                    return InvokeResult(false, null)
                }

                // For a Method target the first parameter is dropped before the extra id is
                // resolved; a fromThisOrClass call that is not a Method, or has no parameters,
                // gets count 0.
                val count = if (extraInfo.fromThisOrClass) {
                    if (thisOrClass is Method && !parameters.isNullOrEmpty()) {
                        ApiIdResolver.resolveExtraId(parameters.copyOfRange(1, parameters.size), callId)
                    } else {
                        0
                    }
                } else {
                    ApiIdResolver.resolveExtraId(parameters, callId)
                }

                // For ids in this set, the first parameter is read as a String array:
                // ["android.permission.READ_CONTACTS", "android.permission.CAMERA"] is tagged
                // READ_CONTACTS, ["android.permission.CAMERA"] is tagged OTHER, and a first
                // parameter that is not a String array adds no field.
                val permissionList = setOf(2945, 2881, 2818, 2819)
                //部分申请权限接口属于通讯录权限
                if (permissionList.contains(callId)) {
                    val event = PrivacyEvent(
                        callId.toString(),
                        "Apicalling"
                    )
                    val permArgs = parameters?.get(0) as? Array<String>
                    permArgs?.let {
                        val contentRes = if (permArgs.contains("android.permission.READ_CONTACTS")) {
                            "android.permission.READ_CONTACTS"
                        } else {
                            "OTHER"
                        }
                        event.addCallSiteInfo(
                            "contact_permission",
                            DirectValue(ContextType.String, contentRes)
                        )
                    }
                    // forEach is inline, so the return inside it leaves preInvoke on the first
                    // "fuse" decision, and the finally block still resets the guard.
                    val decisions = EventPipeline.handleEvent(event)
                    decisions.forEach {
                        if (it.actionConfig.name == "fuse") {
                            return InvokeResult(true, null)
                        }
                    }
                }
                // Only this one id and extra-id pair is checked here; the first parameter is
                // attached as "query_uri" with StringArray type, matching the field definition in
                // ApiCallingFieldDefineProvider.
                if (callId == 2809 && count == 24) {
                    val event = PrivacyEvent(
                        callId.toString(),
                        "Apicalling"
                    )
                    parameters?.let {
                        event.addCallSiteInfo(
                            "query_uri",
                            DirectValue(ContextType.StringArray, parameters[0])
                        )
                    }
                    val decisions = EventPipeline.handleEvent(event)
                    // 判断是否需要拦截
                    decisions.forEach {
                        if (it.actionConfig.name == "fuse") {
                            return InvokeResult(true, null)
                        }
                    }
                }
            }
        } finally {
            guard.set(false)
        }
        return InvokeResult(false, null)
    }
}
