/*
 * A pair of callbacks for a wrong or a right grade choice.
 */
package com.ss.android.business.flutter.solution.chat.widget

interface GradeSelectListener {
    fun wrongGradeSelect()

    fun rightGradeSelect()


}
