/*
 * Builds one loading row for each entry of the state's a() list. The entry's LoadingItemKey
 * decides how the row is inflated and adjusted. The entry's data is then bound, and a fade-in is
 * started with an equal share of modelType's total time. Finally the row is appended to d.c and
 * its holder is cached in e under that key.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading

import android.view.LayoutInflater
import android.view.View
import c.a.x0.a.b.c.k.O0
import c.j.a.g.j.l_2
import c.j.a.g.m.g.a.c.b.e.b.c.b.a as ModelStageVisibleLoadingViewHolder
import c.j.a.g.m.g.a.c.b.e.b.c.b.b.a as CommonLoadingItemViewHolder
import c.l.b.j.a.H1
import c.l.b.j.a.i2
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.utils.N5
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

suspend fun ModelStageVisibleLoadingViewHolder.bindLoadingItems(
    loadingStepAreaUIState: UIState.Normal.ModelStageUIState.c_2.a, modelType: UIState.Normal.a
) {
    val itemCount = loadingStepAreaUIState.a().size
    // The total is split evenly by integer division, so 1000 over 3 items gives 333 per item.
    val totalAnimTime = modelType.O0()
    // Falls back to 0 when the per-item time can't be computed (e.g. no items)
    val everyItemAnimTime = i2 { (totalAnimTime / itemCount).coerceAtLeast(0L) } ?: 0L

    val visibleCacheMap = this.e

    loadingStepAreaUIState.a().forEach { (key, data) ->
        val vh = when (key) {
            LoadingItemKey.a, LoadingItemKey.b, LoadingItemKey.f -> {
                CommonLoadingItemViewHolder(l_2.a(LayoutInflater.from(b)), a)
            }
            LoadingItemKey.c -> {
                l_2.a(LayoutInflater.from(b)).apply {
                    this.c.H1()
                }.let { CommonLoadingItemViewHolder(it, a) }
            }
            LoadingItemKey.d, LoadingItemKey.e -> {
                CommonLoadingItemViewHolder(l_2.a(LayoutInflater.from(b)), a)
            }
            // This is the only branch that drops c's minimum height to 0 and removes f from
            // layout.
            LoadingItemKey.g -> {
                l_2.a(LayoutInflater.from(b)).apply {
                    this.c.minHeight = 0
                    this.f.visibility = View.GONE
                }.let { CommonLoadingItemViewHolder(it, a) }
            }
        }
        // Data is bound before the view is faded in and attached.
        vh.a(data)

        (vh.b() as FadeInOutConstraintLayout?)?.also {
            // Runs only when the view is non-null, and a view of any other type makes the cast
            // above throw.
            it.N5(false)
            it.w(FadeInOutViewGroup.State.VISIBLE, true, everyItemAnimTime)
        }

        d.c.addView(vh.b())
        // A repeated key replaces the cached holder, but both views stay attached.
        visibleCacheMap[key] = vh
    }

}
