/*
 * Click handler object that ignores the clicked view and passes the data captured at construction
 * to owner.onItemClicked.
 */
package com.pribelor.business.ppl.source.uilayer.view.vh

import android.view.View
import com.app.business.ppl.source.uilayer.view.vh.BaseSourceViewVH
import com.common.recycler.adapter.core.BaseRecyclerAdapter.BaseRecyclerData

class BaseSourceViewVHClick1 constructor(
    private val owner: BaseSourceViewVH,
    private val data: BaseRecyclerData
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.onItemClicked(data)
    }
}
