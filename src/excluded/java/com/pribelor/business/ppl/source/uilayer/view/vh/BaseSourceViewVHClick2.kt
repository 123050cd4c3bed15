/*
 * Same behaviour as BaseSourceViewVHClick1: invoking it with any view calls owner.onItemClicked
 * with the captured data only.
 */
package com.pribelor.business.ppl.source.uilayer.view.vh

import android.view.View
import com.app.business.ppl.source.uilayer.view.vh.BaseSourceViewVH
import com.common.recycler.adapter.core.BaseRecyclerAdapter.BaseRecyclerData

class BaseSourceViewVHClick2 constructor(
    private val owner: BaseSourceViewVH,
    private val data: BaseRecyclerData
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.onItemClicked(data)
    }
}
