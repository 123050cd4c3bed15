/*
 * Creates a new RenderKitLatexBehavior for the given installation state on each call.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import az.BehaviorLoader
import az.InstallationState

class RenderKitFormulaBehaviorLoader : BehaviorLoader {
    override fun createBehavior(state: InstallationState): RenderKitLatexBehavior {
        return RenderKitLatexBehavior(state)
    }
}
