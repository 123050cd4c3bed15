/*
 * Listener whose event and kit-destroy callbacks do nothing, for places that need a
 * HybridEventListener but ignore its events.
 */
package com.bytedance.hybrid.spark

import common.ChatInputMedia
import app.common.ErrorInfo
import com.bytedance.lynx.hybrid.param.HybridEventListener

/**
 * 空实现的[HybridEventListener]接口
 */
class EmptyKitListener : HybridEventListener {
    override fun onEvent(view: ChatInputMedia, url: String, hybridKitError: ErrorInfo) {}

    override fun onKitDestroy(view: ChatInputMedia) {}
}
