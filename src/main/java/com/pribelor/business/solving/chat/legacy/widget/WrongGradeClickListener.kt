/*
 * Function-typed click handler calling wrongGradeSelect on the grade listener, if one is set.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.view.View

class WrongGradeClickListener(private val listener: GradeSelectPanelView.GradeSelectListener?) : (View) -> Unit {
    override fun invoke(view: View) {
        listener?.wrongGradeSelect()
    }
}
