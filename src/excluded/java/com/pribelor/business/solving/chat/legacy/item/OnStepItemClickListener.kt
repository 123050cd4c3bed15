/*
 * Callback interface for a click on a step item, receiving the clicked view and its list position.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import app.solving.chat.legacy.core.module.item.BaseStepItem

interface OnStepItemClickListener {

    fun onItemClicked(item: BaseStepItem, view: View, position: Int)
}
