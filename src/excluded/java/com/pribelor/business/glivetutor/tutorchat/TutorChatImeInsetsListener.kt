/*
 * On each insets pass, decides whether the chat IME optimization applies. If it does, the listener
 * returns a copy of the insets with the IME area emptied and marked hidden; if not, the insets
 * pass through unchanged. The check is true only when three things hold together: the fragment's
 * history flag, a non-null keyboard layout controller and the remote enable setting.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ss.android.infrastructure.settings.IAppSettings
import kotlin.jvm.internal.Ref
import logging.Logger
import app.settings.SettingsManager

class TutorChatImeInsetsListener(
    private val fragment: TutorChatFragment,
    private val lastEnabled: Ref.ObjectRef<Boolean?>,
    private val version: String,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val enabled = fragment.historyEnabled &&
            fragment.keyboardLayoutController != null &&
            SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().enableWebviewChatImeOpt
        // The shared ref holds the previous result, so the log line is written only when the
        // decision flips; repeated equal results write nothing.
        if (lastEnabled.element != enabled) {
            lastEnabled.element = enabled
            Logger.i(
                "TutorChatFragment",
                "webview_chat_ime_opt enabled=$enabled version=$version scene=${fragment.payload.scene}",
            )
        }
        if (!enabled) {
            return insets
        }
        // Clear the IME insets (type 8) and mark the IME as hidden.
        return WindowInsetsCompat.Builder(insets)
            .also { builder ->
                val imeInsets = Insets.NONE
                builder.setInsets(8, imeInsets)
                builder.setVisible(8, false)
            }
            .build()
    }
}
