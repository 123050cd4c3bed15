package com.zenlafen.tasm.behavior

import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.xelement.input.LynxUIInputNG
import com.zenlafen.xelement.input.LynxUIInputNGShadowNode
import com.zenlafen.xelement.overlay.LynxUIOverlayNG
import com.zenlafen.xelement.overlay.LynxUIOverlayNGShadowNode

/**
 * The app's x-element behaviors; InitLynxTask adds create() to the behaviors of every Lynx view.
 * Each element lays out its content through its own shadow node.
 */
class XElementBehavior {
    fun create(): List<Behavior> = listOf(
        object : Behavior("x-input-ng", false, false, false) {
            override fun createUI(context: LynxContext): LynxUI<*> = LynxUIInputNG(context, null)

            override fun createUI(context: LynxContext, param: Any?): LynxUI<*> = LynxUIInputNG(context, param)

            override fun createShadowNode(): ShadowNode = LynxUIInputNGShadowNode()
        },
        object : Behavior("x-overlay-ng", false, false, false) {
            override fun createUI(context: LynxContext): LynxUI<*> = LynxUIOverlayNG(context, null)

            override fun createUI(context: LynxContext, param: Any?): LynxUI<*> = LynxUIOverlayNG(context, param)

            override fun createShadowNode(): ShadowNode = LynxUIOverlayNGShadowNode()
        },
    )
}
