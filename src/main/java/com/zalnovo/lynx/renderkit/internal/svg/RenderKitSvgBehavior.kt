/*
 * Registers a Lynx behavior under the tag renderkit-svg-view, and every UI it creates is a
 * RenderKitSvgUI bound to the same host services.
 */
package com.zalnovo.lynx.renderkit.internal.svg

import com.zalnovo.lynx.renderkit.HostServices
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

/** Registers the SVG custom element backed by [RenderKitSvgUI]. */
class RenderKitSvgBehavior(
    val services: HostServices,
) : Behavior(TAG, false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> = RenderKitSvgUI(context, services)

    /**
     * The obj argument is ignored, so both overloads build the same UI.
     */
    override fun createUI(context: LynxContext, obj: Any?): LynxUI<*> = RenderKitSvgUI(context, services)

    private companion object {
        private const val TAG = "renderkit-svg-view"
    }
}
