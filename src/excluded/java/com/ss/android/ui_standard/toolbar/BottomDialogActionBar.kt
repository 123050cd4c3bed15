/*
 * A bottom-dialog title bar whose close and confirm buttons are controlled by four properties: two
 * store click callbacks and attach them to the buttons, and two toggle the buttons' visibility.
 * Every setter reaches the buttons through a lazily built id-to-view map, so each button is looked
 * up by findViewById once and then reused.
 */
package com.ss.android.ui_standard.toolbar

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvenia.android.h.intelligence.R

import java.util.HashMap

import app.common.ui.standard.toolbar.ViewClickListener

/**
 * 有关闭和确认的BottomDialog标题栏
 */
class BottomDialogActionBar protected constructor() : ConstraintLayout(null) {

    private var onCloseListener: ((View) -> Unit)? = null
    private var onConfirmListener: ((View) -> Unit)? = null

    /**
     * 点击关闭按钮时的回调
     */
    var onClose: ((View) -> Unit)?
        set(value) {
            onCloseListener = value
            // Assigning null clears the button's click listener, while a non-null callback is
            // wrapped in ViewClickListener first.
            findCachedView(R.id.close)?.setOnClickListener(value?.let { ViewClickListener(it) })
        }
        get() = onCloseListener

    /**
     * 点击确认按钮时的回调
     */
    var onConfirm: ((View) -> Unit)?
        set(value) {
            onConfirmListener = value
            findCachedView(R.id.confirm)?.setOnClickListener(value?.let { ViewClickListener(it) })
        }
        get() = onConfirmListener

    var showClose: Boolean = false
        get() = field
        set(value) {
            field = value
            findCachedView(R.id.close)?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var showConfirm: Boolean = false
        get() = field
        set(value) {
            field = value
            findCachedView(R.id.confirm)!!.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * A null lookup result is stored but still counts as a miss on the next call, so a missing
     * view is searched for again each time.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var ret = viewCache?.get(id)
        if (ret == null) {
            ret = findViewById(id)
            viewCache!![id] = ret
        }
        return ret
    }
}
