/*
 * Callback interface for a click on a base item, receiving the clicked view.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import app.chat.legacy.solving.view.base.item.BaseItem

interface OnItemClickListener {
    fun onItemClicked(item: BaseItem, view: View)
}
