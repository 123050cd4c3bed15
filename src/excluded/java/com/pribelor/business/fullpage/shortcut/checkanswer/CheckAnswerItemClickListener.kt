/*
 * Forwards a row click to the view holder's callback with that row's model key, or an empty string
 * when the key is null.
 */
package com.pribelor.business.fullpage.shortcut.checkanswer

import android.view.View

class CheckAnswerItemClickListener(val holder: CheckAnswerItemVH, val data: CheckAnswerItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clickListener = holder.clickListener
        val modelKey: String = data.data.modelKey ?: ""
        clickListener.invoke(modelKey)
    }
}
