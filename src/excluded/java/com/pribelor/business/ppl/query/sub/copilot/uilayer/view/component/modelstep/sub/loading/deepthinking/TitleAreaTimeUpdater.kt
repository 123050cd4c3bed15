/*
 * Writes the given seconds into the time label with an s suffix, so 12 becomes 12s.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

/**
 * 标题区域时间更新器
 * 更新时间显示
 */
private class TitleAreaTimeUpdater(private val holder: DeepThinkingLoadingViewHolder) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        holder.binding.tvTime.text =
            "${seconds}s"
    }
}
