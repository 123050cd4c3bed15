package com.bytedance.ies.xelement.overlay.ng

import androidx.annotation.Keep
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.xelement.overlay.LynxUIOverlayNG

/**
 * Proxy of [LynxUIOverlayNG].
 */
@Keep
class LynxOverlayViewProxyNG(context: LynxContext, params: Any?): LynxUIOverlayNG(context, params) {}
