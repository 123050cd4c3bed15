/*
 * Inflates the plan layout into this view and binds its two Lottie views, failing at construction
 * if either one is missing.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView
import app.viewbinding.TwoLottieBinding
import viewbinding.ViewFinder

class ElsaZoTutorPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: TwoLottieBinding

    var animationEnabled: Boolean = false

    init {
        LayoutInflater.from(context).inflate(
            R.layout.ppl_layout_g_live_tutor_title_content_view, this
        )
        // Each lookup throws a NullPointerException that names the missing id, so a layout without
        // planBottomLottie or planTitleLottie crashes as soon as the view is built instead of at
        // first use.
        binding = TwoLottieBinding(
            this,
            ViewFinder.findChildViewById(R.id.planBottomLottie, this) as SafeLottieView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.planBottomLottie)}"),
            ViewFinder.findChildViewById(R.id.planTitleLottie, this) as SafeLottieView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.planTitleLottie)}")
        )
    }
}
