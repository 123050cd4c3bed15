package com.zalnovo.lynx.renderkit.internal.selection

import android.view.KeyEvent
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Closes the selection menu on back while a selection is active; [release] unhooks it. */
internal interface BackHandler {
    fun release()
}

/** Handles the back key: on its release, while [isActive], calls [onBack] and consumes the key. */
internal class BackKeyHandler(
    private val isActive: () -> Boolean,
    private val onBack: () -> Unit,
) {
    fun handle(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || !isActive()) return false
        if (event.action == KeyEvent.ACTION_UP) onBack()
        return true
    }
}

internal class BackKeyListener(private val handler: BackKeyHandler) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean = handler.handle(keyCode, event)
}

/** The key listener set on the view before API 28. */
internal class OnKeyBackHandler(private val view: View) : BackHandler {
    override fun release() {
        view.setOnKeyListener(null)
    }
}

/** From API 28: back arrives as a key event no view in the window handled. */
internal class KeyEventBackHandler private constructor(
    private val view: View,
    private val listener: View.OnUnhandledKeyEventListener,
) : BackHandler {
    override fun release() {
        view.removeOnUnhandledKeyEventListener(listener)
    }

    companion object {
        fun install(view: View, isActive: () -> Boolean, onBack: () -> Unit): BackHandler {
            val handler = BackKeyHandler(isActive, onBack)
            val listener = View.OnUnhandledKeyEventListener { _, event -> handler.handle(event.keyCode, event) }
            view.addOnUnhandledKeyEventListener(listener)
            return KeyEventBackHandler(view, listener)
        }
    }
}

/** From API 33: back arrives through the window's back dispatcher. */
internal class SelectionBackInvokedCallback(
    private val isActive: () -> Boolean,
    private val onBack: () -> Unit,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        if (isActive()) onBack()
    }
}

internal class DispatcherBackHandler(
    private val dispatcher: OnBackInvokedDispatcher,
    private val callback: OnBackInvokedCallback,
) : BackHandler {
    override fun release() {
        dispatcher.unregisterOnBackInvokedCallback(callback)
    }
}
