package com.ss.android.business.community.detail.answerpick

import android.view.View
import android.widget.CompoundButton

/**
 * Receives check-state changes and clicks from an answer pick row, with the model and the view
 * involved.
 */
interface AnswerPickCallback {
    fun onCheckedChanged(model: AnswerPickItem, checkBox: CompoundButton, isChecked: Boolean)
    fun onItemClick(model: AnswerPickItem, target: View)
}
