/*
 * Forwards a row tap to its holder's click callback with the row's model key, or an empty string
 * if that key is null.
 */
package com.pribelor.business.ppl.shortcut.checkanswer

import android.view.View

class ItemClickListener(
    val itemVh: CheckAnswerItemVH,
    val data: CheckAnswerItemData
) : View.OnClickListener {
    override fun onClick(v: View) {
        itemVh.clickListener.invoke(data.data.modelKey ?: "")
    }
}
