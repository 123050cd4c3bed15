/*
 * Disposal handle for the back-press effect: when the effect leaves composition, it stops reacting
 * to attach changes and unregisters the callback from the recorded dispatcher, even while the view
 * is still attached.
 */
package com.ss.android.business.guide

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

internal class DisposeHandle(
    private val popupView: View,
    private val listener: ViewAttachListener,
    private val callback: OnBackInvokedCallback?,
    private val ref: Ref.ObjectRef<OnBackInvokedDispatcher?>,
) : DisposableEffectResult {
    override fun dispose() {
        popupView.removeOnAttachStateChangeListener(listener)
        unregisterBackCallback(callback, ref)
    }
}
