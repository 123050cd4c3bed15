package com.zalnovo.lynx.renderkit.internal.svg

import com.zalnovo.lynx.renderkit.HostServices
import com.zenlafen.tasm.behavior.a_2
import com.zenlafen.tasm.behavior.r_2
import com.zenlafen.tasm.behavior.ui.LynxUI

/** Registers the SVG custom element backed by [RenderKitSvgUI]. */
class RenderKitSvgBehavior(
    val services: HostServices,
) : a_2(TAG, false, false, false) {
    /**
     * Both factory overrides build the same UI; the extra argument in the second is ignored.
     */
    override fun d(context: r_2): LynxUI<*> = RenderKitSvgUI(context, services)

    override fun e(context: r_2, obj: Any?): LynxUI<*> = RenderKitSvgUI(context, services)

    private companion object {
        private const val TAG = "renderkit-svg-view"
    }
}
