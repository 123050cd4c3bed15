/*
 * Holds one row of the multi-select list and keeps its CheckBox, found by id item, so each bind
 * reuses the same view.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

internal class CheckBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkBox: CheckBox = view.findViewById(R.id.item)
}
