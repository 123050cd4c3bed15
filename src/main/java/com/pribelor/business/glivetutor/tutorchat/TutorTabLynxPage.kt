/*
 * Builds the tutor tab's Lynx start data, checks whether its Gecko bundle file exists, and sends
 * events to the page. Channel and bundle names come from app settings through getBundleInfo, which
 * isBundleReady and prepareResource both rely on; if either name is blank, both report not ready.
 * prepareResource can wait for Gecko init and update the channel before it checks again.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.model.Outcome
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.bean.LynxData
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import locator.ServiceLocator
import org.json.JSONObject

object TutorTabLynxPage : LynxEventSender {
    @JvmStatic
    fun buildLynxData(
        entries: Int,
        pageMode: String,
        studyModeConfig: TutorTabStudyModeExperimentConfig,
        nativeTitleBarHeightPx: Int?,
        historyId: String?
    ): LynxData<Map<String, Any?>> {
        // A non-null historyId forces the study tab even when study mode is off. For example,
        // historyId="h1" with enable=false gives "study", while a null historyId with enable=true
        // and pageMode="chat" gives "chat".
        val resolvedDefaultTab = when {
            historyId != null -> "study"
            studyModeConfig.enable && pageMode == "study" -> "study"
            else -> "chat"
        }

        val initData = mutableMapOf<String, Any?>()
        initData["entry"] = entries
        initData["default_tab"] = resolvedDefaultTab
        initData["ab_groups"] = studyModeConfig
        initData["debug_chat_enabled"] = true
        if (historyId != null) {
            initData["source"] = "search"
            initData["parent_chat_id"] = historyId
        }
        // A null, zero or negative height leaves the key out, so the page gets no value rather
        // than 0.
        nativeTitleBarHeightPx?.takeIf { it > 0 }?.let { initData["native_title_bar_height"] = it }
        return LynxData(null, initData)
    }

    @JvmStatic
    fun isBundleReady(): Boolean {
        // Returns false at once when Gecko init is not finished; only prepareResource waits for
        // it.
        if (!GeckoDelegate.getInitFinishState().value) return false
        return try {
            val (channel, bundle) = getBundleInfo() ?: return false
            val file = GeckoDelegate.getBundleFile(channel, bundle)
            file?.isFile == true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getBundleInfo(): Pair<String, String>? {
        val lynxSettings =
            ServiceLocator.get(IAppSettings::class.java).lynxSettings().tutorTabLynx
        val channel = lynxSettings["channel"] as? String
        val bundle = lynxSettings["bundle"] as? String
        // A missing or non-string value becomes null here, so it is rejected like a blank one.
        if (channel.isNullOrBlank() || bundle.isNullOrBlank()) return null
        return channel to bundle
    }

    suspend fun prepareResource(): Boolean {
        val bundleInfo = getBundleInfo() ?: return false
        val (channel, bundle) = bundleInfo
        return prepareResourceWithRetry(
            awaitGeckoInit = {
                if (!GeckoDelegate.getInitFinishState().value) {
                    // Waits up to 10 seconds for init to turn true; on timeout, preparation ends
                    // with false.
                    val inited = withTimeoutOrNull(10000) {
                        GeckoDelegate.getInitFinishState().first { it }
                    } ?: false
                    if (!inited) return@prepareResourceWithRetry false
                }
                true
            },
            isBundleFileReady = {
                val bundleFile = GeckoDelegate.getBundleFile(channel, bundle)
                bundleFile?.isFile == true
            },
            updateChannel = {
                val updated = withTimeoutOrNull(30_000) {
                    GeckoDelegate.lazyUpdateChannels(listOf(channel))
                } ?: false
                updated
            }
        )
    }

    // 先等待 Gecko 初始化；资源缺失时更新一次后再校验。
    internal suspend fun prepareResourceWithRetry(
        awaitGeckoInit: suspend () -> Boolean,
        isBundleFileReady: () -> Boolean,
        updateChannel: suspend () -> Boolean
    ): Boolean {
        if (!awaitGeckoInit()) return false
        if (isBundleFileReady()) return true
        updateChannel()
        return isBundleFileReady()
    }

    override fun sendLynxEvent(lynxKitView: LynxPageView?, eventName: String, payload: JSONObject): Outcome<Unit, String> {
        return try {
            // A null page, or one without a view, gets a failure code and no event is sent.
            if (lynxKitView?.view == null) {
                Outcome.Failure("lynx_view_unavailable")
            } else {
                lynxKitView.sendEvent(
                    eventName,
                    listOf(com.bytedance.lynx.hybrid.util.b_2.b(payload)))
                Outcome.Success(Unit)
            }
        } catch (error: Exception) {
            // The code ends with the exception's class name, e.g.
            // "lynx_event_failed:IllegalStateException".
            Outcome.Failure("lynx_event_failed:${error.javaClass.simpleName}")
        }
    }
}
