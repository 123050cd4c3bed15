/*
 * Constraint layout panel that only declares the callbacks for choosing a right or wrong grade.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

class GradeSelectPanelView(context: Context) : ConstraintLayout(context) {
    interface GradeSelectListener {
        fun rightGradeSelect()
        fun wrongGradeSelect()
    }
}
