package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of quick asks shown over a quoted text: one button per shortcut. A tap outside the row
 * while the keyboard is down dismisses it.
 */
class ChatInputQuotationShortcutsView(context: Context) : LinearLayout(context) {
    private var onShortcutClick: ((ChatInputQuotationShortcut) -> Unit)? = null
    private val bounds = Rect()

    init {
        orientation = HORIZONTAL
    }

    fun setOnShortcutClickListener(listener: (ChatInputQuotationShortcut) -> Unit) {
        onShortcutClick = listener
    }

    fun setShortcuts(shortcuts: List<ChatInputQuotationShortcut>) {
        removeAllViews()
        shortcuts.forEach { shortcut ->
            addView(TextView(context).apply {
                text = shortcut.text
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onShortcutClick?.invoke(shortcut) }
            })
        }
        visibility = View.VISIBLE
    }

    /** The page takes a tap to dismiss the row while it shows and the keyboard is down. */
    fun shouldInterceptTap(keyboardVisible: Boolean): Boolean = isShown && !keyboardVisible

    /** A touch that starts outside the shown row dismisses it. */
    fun handleTouch(event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN || !isShown) return
        if (!getGlobalVisibleRect(bounds) || !bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            visibility = View.GONE
        }
    }
}
