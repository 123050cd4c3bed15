/*
 * Declares two callbacks: one on kit view creation with its bridge, one before view
 * pre-initialization with untyped builder.
 */
package com.bytedance.lynx.hybrid.service

import android.content.Context

import com.bytedance.lynx.hybrid.base.IKitView

import internal.platform.hybrid.kit.bridge.KitBridge

interface IBridgeStatusObserver {

    fun onKitViewCreated(context: Context, kitView: IKitView, bridge: KitBridge)

    fun onLynxViewPreInit(builder: Any, containerId: String)
}
