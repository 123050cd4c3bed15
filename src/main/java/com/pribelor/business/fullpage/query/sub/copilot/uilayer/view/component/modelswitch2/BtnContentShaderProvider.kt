/*
 * Supplies, on each call, the shader currently set on the host GTextView's paint, or null if none.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2

import android.graphics.Shader
import com.bytedance.android.ehi.ui.view.GTextView

class BtnContentShaderProvider(val hostTV: GTextView) : () -> Shader? {
    override operator fun invoke():  Shader? {
        return hostTV.getPaint()?.getShader()
    }

}
