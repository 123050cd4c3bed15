/*
 * Declares the page-control calls web content can make through the JS bridge: each abstract method
 * carries a BridgeMethod name, and a concrete subclass supplies the behaviour.
 */
package com.bytedance.sdk.bridge.js

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * js桥方法类
 * 加上注解会收集到js的桥方法上
 */
abstract class AbsCommonJsBridgeModule {

    /**
     * 关闭当前页面
     */
    @BridgeMethod(privilege = "public", value = "close")
    abstract fun close()

    /**
     * Binds the title field and the whole parameter object under __all_params__, which may be
     * null; no privilege is set here, unlike the others.
     */
    @BridgeMethod("setTitle")
    abstract fun setTitle(
        @BridgeParam("title") title: String,
        @BridgeParam("__all_params__") totalParams: JSONObject?
    )

    /**
     * Swipe state is chosen by which of two argument-free names the page calls.
     */
    @BridgeMethod(privilege = "public", value = "setSwipeEnabled")
    abstract fun setSwipeEnabled()

    @BridgeMethod(privilege = "public", value = "setSwipeDisabled")
    abstract fun setSwipeDisabled()


    /**
     * Takes only the bridge context, no page parameters.
     */
    @BridgeMethod(privilege = "public", value = "onPageVisible")
    abstract fun onPageVisible(@BridgeContext bridgeContext: IBridgeContext)


    @BridgeMethod(privilege = "public", value = "onPageInvisible")
    abstract fun onPageInvisible(@BridgeContext bridgeContext: IBridgeContext)
}
