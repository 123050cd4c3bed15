/*
 * Hides the given analysis content holder's root view with an animation lasting 100.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

internal fun analysisContentInnerBindData(holder: AnalysisContentViewHolder) {
    holder.binding.root.hide(
        useAnimation = true,
        duration = 100L
    )
}
