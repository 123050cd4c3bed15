/*
 * Function object that hands out the holder's stateHolder, read anew on each call rather than at
 * construction.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

/**
 * 创建 stateHolder 提供 lambda（返回特定持有者的 stateHolder）
 */
private class StateHolderProvider(
    private val holder: DeepThinkingLoadingViewHolder
) : () -> StageStateHolder {
    override fun invoke(): StageStateHolder {
        return holder.stateHolder
    }
}
