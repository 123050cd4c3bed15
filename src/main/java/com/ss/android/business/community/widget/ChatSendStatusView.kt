/*
 * Shows a chat message's send status as a spinner, a failure icon or nothing. setStatus picks
 * which of two child views, looked up by id, to show and whether the whole view is shown. Lookups
 * go through a per-view id cache, so repeated status changes reuse the first findViewById result.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.ViewStateHelper

class ChatSendStatusView : FrameLayout {
    private var viewCache: HashMap<Int, View>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * The map is created on first use. An id already mapped returns its stored view; otherwise
     * findViewById runs and its result is stored.
     */
    private fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache?.get(id) ?: findViewById<View>(id).also {
            viewCache?.set(id, it)
        }
    }

    fun setStatus(status: Int) {
        when (status) {
            0, 1 -> { // 发送状态
                ViewStateHelper.visible(this)
                (findViewCached(R.id.send_fail) as ImageView?)?.let { ViewStateHelper.gone(it) }
                (findViewCached(R.id.sending) as ProgressBar?)?.let { ViewStateHelper.visible(it) }
            }
            3 -> { // 发送失败状态
                ViewStateHelper.visible(this)
                (findViewCached(R.id.send_fail) as ImageView?)?.let { ViewStateHelper.visible(it) }
                (findViewCached(R.id.sending) as ProgressBar?)?.let { ViewStateHelper.gone(it) }
            }
            else -> {
                ViewStateHelper.gone(this)
            }
        }
    }
}
