/*
 * Ignoring the clicked view, it passes data to the onTabClick of data's own clickListener when
 * that listener is non-null.
 */
package com.pribelor.business.ppl.widget

import android.view.View
import com.app.business.ppl.widget.TabItemData

class MultiAnswerTabTabViewHolderBind2 constructor(
    private val data: TabItemData
) : (View) -> Unit {
    override fun invoke(it: View) {
        data.clickListener?.onTabClick(data)
    }
}
