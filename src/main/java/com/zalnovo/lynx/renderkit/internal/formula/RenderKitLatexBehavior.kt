/*
 * Defines a Lynx behavior named renderkit-latex-view that supplies a RenderKitLatexShadowNode for
 * layout and a RenderKitLatexUI for display. It passes each UI the installation state it was built
 * with.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import az.InstallationState
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI

class RenderKitLatexBehavior(
    val installationState: InstallationState,
) : Behavior("renderkit-latex-view", false, false, false) {
    override fun createShadowNode(): ShadowNode = RenderKitLatexShadowNode()

    override fun createUI(context: LynxContext): LynxUI<*> = RenderKitLatexUI(context, installationState)

    /**
     * The backgroundManager argument is ignored, and this overload builds the same UI as the one
     * above.
     */
    override fun createUI(context: LynxContext, backgroundManager: Any?): LynxUI<*> =
        RenderKitLatexUI(context, installationState)
}
