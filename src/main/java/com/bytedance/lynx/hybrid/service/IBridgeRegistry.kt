/*
 * Declares one callback that receives a kit view, its Context and its KitBridge, which
 * implementations act on.
 */
package com.bytedance.lynx.hybrid.service

import android.content.Context

import com.bytedance.lynx.hybrid.base.IKitView

import internal.platform.hybrid.kit.bridge.KitBridge

/**
 * 注册注入动态JSB的注册接口，用于bridge在KitView创建之后对其进行定制化处理
 */
interface IBridgeRegistry {

    fun onRegisterBridge(kitView: IKitView, context: Context, bridge: KitBridge)
}
