/*
 * A ConstraintLayout that inflates the tutor process bar layout into itself when constructed and
 * adds no behavior of its own.
 */
package com.pribelor.business.ppl.copilot.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class TutorProcessBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tutor_process_bar, this, true)
    }

}
