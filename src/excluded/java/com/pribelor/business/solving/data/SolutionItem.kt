/*
 * Wraps a Solution and a click callback as a feed list item. Its static presenter creator names
 * the solving_solution_item layout and builds a SolutionItemViewHolder for each view. The callback
 * gets the wrapped solution.
 */
package com.pribelor.business.solving.data

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.res.common.ui.layout.R
import app.solving.ui.list.solution.SolutionItemViewHolder
import app.feed.list.adapter.item.BaseItem
import app.feed.list.adapter.item.holder.BaseViewHolder

class SolutionItem(var solution: Solution, val callback: (Solution) -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<SolutionItem> = object : AllPresenterCreator<SolutionItem> {
            // Passes the parent to zzh.a, then returns null, so it supplies no view of its own.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<SolutionItem> {
                return SolutionItemViewHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.solving_solution_item
            }
        }
    }

    /**
     * Returns false for any argument, even this same item, so no two items ever match.
     */
    override fun isSameItem(other: Any?): Boolean {
        return false
    }
}
