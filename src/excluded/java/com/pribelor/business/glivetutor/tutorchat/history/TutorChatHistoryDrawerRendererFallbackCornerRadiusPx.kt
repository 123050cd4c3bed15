/*
 * Resolves a corner radius in pixels. It tries each ROUNDED_CORNER_KEYS name as a platform
 * "android" dimen on the renderer's mainLayer resources and returns the first positive value
 * found, else the app's tutor_chat_history_screen_corner_radius.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.renvenia.android.h.intelligence.R

private class TutorChatHistoryDrawerRendererFallbackCornerRadiusPx(
    private val renderer: TutorChatHistoryDrawerRenderer
) : () -> Float {
    override fun invoke(): Float {
        for (name in TutorChatHistoryDrawerRenderer.ROUNDED_CORNER_KEYS) {
            @Suppress("DiscouragedApi")
            val id = renderer.mainLayer.resources.getIdentifier(name, "dimen", "android")
            if (id != 0) {
                val v = renderer.mainLayer.resources.getDimension(id)
                if (v > 0f) return v
            }
        }
        return renderer.mainLayer.resources.getDimension(R.dimen.tutor_chat_history_screen_corner_radius)
    }
}
