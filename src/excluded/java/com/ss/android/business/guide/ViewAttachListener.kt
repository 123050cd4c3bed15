/*
 * Ties the back callback to the popup view's window: attaching registers it and detaching
 * unregisters it. The shared Ref ensures that repeated attaches never register it twice.
 */
package com.ss.android.business.guide

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import kotlin.jvm.internal.Ref

internal class ViewAttachListener(
    private val callback: OnBackInvokedCallback?,
    private val ref: Ref.ObjectRef<OnBackInvokedDispatcher?>,
    private val popupView: View,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        registerBackCallback(callback, ref, popupView)
    }

    override fun onViewDetachedFromWindow(view: View) {
        unregisterBackCallback(callback, ref)
    }
}
