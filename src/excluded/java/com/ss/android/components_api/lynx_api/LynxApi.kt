/*
 * Declares the service contract for opening Lynx pages full screen, building Lynx page URLs and
 * creating embeddable Lynx views. Callers reach an implementation through the service manager, as
 * LynxDelegate does.
 */
package com.ss.android.components_api.lynx_api

import android.content.Context
import android.view.View
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.bytedance.news.common.service.manager.IService
import g.o.q
import app.core.base.components.lynx.view.LynxOrigin

interface LynxApi: IService {
    /**
     * The list is nullable, so callers may pass null rather than an empty list.
     */
    fun setBridgeInfoList(bridgeInfoList: List<BridgeInfo>?)
    /**
     * 通过URL跳转lynx页面
     */
    fun launchFullScreen(context: Context, url: String, channel: String, bundle: String, initData: String, noTransParent: Boolean, showLoadingAuto: Boolean, intentExtra: Map<String, String>?)

    /**
     * 通过lynxPageMap跳转Lynx页面
     */
    fun launchFullScreen(context: Context, lynxPageMap: Map<String, Any>, initData: String, noTransParent: Boolean, showLoadingAuto: Boolean, intentExtra: Map<String, String>?)

    fun getLynxUrl(channel: String, bundle: String): String

    /**
     * Returns only a View; getLynxOrigin takes the same inputs but returns a LynxOrigin.
     */
    fun getLynxContentView(provider: q?, context: Context, lynxPageMap: Map<String, Any>, extraData: String, bridgeList: List<BridgeInfo>?): View

    /**
     * Same parameters as getLynxContentView, including the nullable provider and bridge list.
     */
    fun getLynxOrigin(provider: q?, context: Context, lynxPageMap: Map<String, Any>, extraData: String, bridgeList: List<BridgeInfo>?): LynxOrigin
}
