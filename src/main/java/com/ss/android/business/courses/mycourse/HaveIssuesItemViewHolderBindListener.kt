/*
 * Callback that, when invoked with any view, ignores that view and asks the held FAQ card holder
 * to open its FAQ.
 */
package com.ss.android.business.courses.mycourse

import android.view.View
import shared.app.main.modules.courses.mycourse.HaveIssuesItemViewHolder

/**
 * 常见问题卡片绑定时使用的回调class
 */
internal class HaveIssuesItemViewHolderBindListener(private val holder: HaveIssuesItemViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.openFaq()
    }
}
