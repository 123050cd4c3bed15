/*
 * Moves the lesson player's input container with the soft keyboard. A positive height marks input
 * as presented, raises the container by that height and fades it in against the largest height
 * seen so far. That maximum is kept in a shared Ref so it survives between callbacks. A zero
 * height after input was shown notifies the page and dismisses the input.
 */
package com.pribelor.business.lesson.player

import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import jsbridge.JsBridge
import kotlin.jvm.internal.Ref
import logging.Logger
import org.json.JSONObject

class LessonPlayerKeyboardListener(
    private val fragment: LessonPlayerFragment,
    private val maxKeyboardHeight: Ref.IntRef,
    private val contentView: LessonPlayerFragment.InputShadowFrame
) : KeyboardHeightListener {
    override fun onHeightChanged(height: Int) {
        Logger.d("LessonPlayerFragment", "onKeyboardHeightChange $height")
        if (height > 0) {
            fragment.inputPresented = true
            val targetHeight = maxKeyboardHeight.element.coerceAtLeast(height)
            maxKeyboardHeight.element = targetHeight
            contentView.translationY = -height.toFloat()
            // Fades the container in while the keyboard rises from 45% to 65% of the largest height seen
            contentView.alpha = if (targetHeight > 0) {
                // Worked example: with a largest height of 1000 and a current height of 550, the
                // ratio is 0.55, which gives 0.5 after normalizing and an alpha of 0.25 after
                // squaring.
                val normalized = (height.coerceIn(0, targetHeight).toFloat() / targetHeight.toFloat() - 0.45f) / 0.19999999f
                val clamped = normalized.coerceIn(0f, 1f)
                clamped * clamped
            } else {
                1f
            }
        } else {
            // The event is sent before dismissLessonInput, and only for input that was marked as
            // presented, so a keyboard that was never shown sends nothing.
            if (fragment.inputPresented) {
                fragment.webView?.let {
                    JsBridge.sendEvent(it, "app.notifyPageRefresh", JSONObject().apply { put("type", "lessonInputDismiss") })
                }
                fragment.dismissLessonInput(true)
            }
        }
    }
}
