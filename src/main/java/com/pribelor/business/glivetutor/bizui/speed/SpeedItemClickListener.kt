/*
 * Forwards a row click to its view holder's clickListener, passing the item captured at bind time.
 */
package com.pribelor.business.glivetutor.bizui.speed

import android.view.View

class SpeedItemClickListener(
    val viewHolder: SpeedOptionViewHolder,
    private val data: SpeedItemData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.clickListener.invoke(data)
    }
}
