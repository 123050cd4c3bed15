package com.pribelor.business.glivetutor.tutorchat

import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import lynxbehavior.LynxKitBehavior

/** Makes the tutor tab view's images [TutorTabLynxImage]s, which load the local image resources from files. */
class TutorTabLynxImageBehavior : LynxKitBehavior {
    override fun applyTo(builder: LynxViewBuilder) {
        builder.c.add(object : Behavior("image") {
            override fun createUI(context: LynxContext): LynxUI<*> = TutorTabLynxImage(context)
        })
    }
}
