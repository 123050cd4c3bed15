/*
 * Inflates the teach layout as this frame's only child and exposes it through a TeachBinding.
 */
package com.pribelor.business.drabetia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import databinding.TeachBinding

import com.renvenia.android.h.intelligence.R

class DrabeTiaTeachView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: TeachBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.language_study_teach_layout, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The same inflated view fills both binding arguments, so the layout's root must be a
        // FrameLayout or the cast throws.
        binding = TeachBinding(
            rootView as FrameLayout,
            rootView
        )
    }
}
