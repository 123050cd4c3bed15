package com.zalnovo.lynx.renderkit.internal.formula

import az.InstallationState
import com.zenlafen.tasm.behavior.a_2
import com.zenlafen.tasm.behavior.r_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI

class RenderKitLatexBehavior(
    val installationState: InstallationState,
) : a_2("renderkit-latex-view", false, false, false) {
    override fun c(): ShadowNode = RenderKitLatexShadowNode()

    override fun d(context: r_2): LynxUI<*> = RenderKitLatexUI(context, installationState)

    /**
     * Builds the same UI as the other factory. backgroundManager is not used.
     */
    override fun e(context: r_2, backgroundManager: Any?): LynxUI<*> =
        RenderKitLatexUI(context, installationState)
}
