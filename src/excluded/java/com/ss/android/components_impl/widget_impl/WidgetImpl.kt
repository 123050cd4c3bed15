/*
 * Builds Lynx-backed UI from app settings: one method returns an embeddable solving-guide view,
 * and the other opens a full-screen community guide page. Each call fetches IAppSettings from
 * ServiceLocator and reads "url" and "bundle" from that setting's params map, plus its channel.
 * The guide view registers a bridge, so a card click inside the Lynx page reaches the caller's
 * callback.
 */
package com.ss.android.components_impl.widget_impl

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.ss.android.components_api.lynx_api.LynxDelegate
import com.ss.android.components_api.widget_api.WidgetApi
import com.ss.android.infrastructure.settings.IAppSettings

import shared.app.base.ui.view.ext.ViewUtils
import shared.lib.hybrid.core.bridge.legacy.BridgeCallback
import shared.lib.hybrid.core.bridge.legacy.BridgeHandler
import shared.lib.service.api.locator.ServiceLocator

class WidgetImpl: WidgetApi {
    override fun getSolvingGuideView(lifecycleOwner: LifecycleOwner?,
                                    context: Context,
                               initData: String,
                               onClickCard: (() -> Unit)?): View {
        // Both params casts throw if "url" or "bundle" is absent or is not a String, and the
        // trailing !! throws if no view comes back.
        val appSettings = ServiceLocator.getService(IAppSettings::class.java)
        val setting = appSettings.solvingSettings()
        return LynxDelegate.getLynxContentView(
            lifecycleOwner,
            context,
            setting.params()["url"] as String,
            setting.channel(),
            setting.params()["bundle"] as String,
            initData,
            ViewUtils.bridgeListOf(BridgeInfo().also {
                // A page bridge call under this name is routed to GuideCardClickBridge, which runs
                // onClickCard.
                it.a = "question.onClickGuideCard"
                it.d = GuideCardClickBridge(onClickCard)
            })
        )!!
    }

    override fun launchCommunityGuidePage(context: Context, initData: String) {
        // Same lookup as the guide view but with the community setting; nothing is returned, and
        // the same casts throw on a missing key.
        val appSettings = ServiceLocator.getService(IAppSettings::class.java)
        val setting = appSettings.communitySetting()
        LynxDelegate.launchFullScreen(
            context = context,
            url = setting.params()["url"] as String,
            channel = setting.channel(),
            bundle = setting.params()["bundle"] as String,
            initData = initData
        )
    }

    /**
     * Ignores bridgeName, params and callback: each call only runs onClickCard when one was given,
     * and never answers the callback.
     */
    class GuideCardClickBridge(private val onClickCard: (() -> Unit)?) : BridgeHandler() {
        override fun handleBridgeCall(bridgeName: String, params: String, callback: BridgeCallback) {
            onClickCard?.invoke()
        }
    }

}
