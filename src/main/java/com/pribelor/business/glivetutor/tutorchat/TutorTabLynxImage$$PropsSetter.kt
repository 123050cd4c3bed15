/*
 * Applies style property changes to a TutorTabLynxImage. The src property goes to the image's own
 * setSource so its local-resource mapping runs, and every other property falls through to the
 * UIImage setter.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.ui.image.`UIImage$$PropsSetter`

open class `TutorTabLynxImage$$PropsSetter` : `UIImage$$PropsSetter`() {
    final override fun setProperty(context: LynxBaseUI, style: String, props: StylesDiffMap) {
        val image = context as TutorTabLynxImage
        when (style) {
            "src" -> image.setSource(props.getString(style))
            else -> super.setProperty(context, style, props)
        }
    }
}
