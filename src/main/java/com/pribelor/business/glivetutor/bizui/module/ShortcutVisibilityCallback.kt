/*
 * Reacts to the shortcut button's visibility. The subtitle shows only while the shortcut is
 * hidden, and each time the shortcut becomes visible a tutor_shortcut event with tutor_process set
 * to speaking is tracked.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView

/**
 * shortcut button visibility change callback.
 */
class ShortcutVisibilityCallback(
    private val view: ElsaZoTutorBottomView,
    private val module: ElsaZoTutorTeachModule,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        view.changeSubtitleVisible(visible.not())
        if (visible) {
            module.trackItemEvent(
                "tutor_shortcut",
                linkedMapOf(
                    "tutor_process" to "speaking"
                )
            )
        }
    }
}
