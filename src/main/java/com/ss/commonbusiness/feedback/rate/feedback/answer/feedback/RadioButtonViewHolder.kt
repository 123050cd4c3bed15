/*
 * Holds one row of the single-select list and keeps its RadioButton, found by id item, so each
 * bind reuses it.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

internal class RadioButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val radioButton: RadioButton = view.findViewById(R.id.item)
}
