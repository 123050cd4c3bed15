package com.pribelor.business.queryallthings.loading

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/** The loading page's sheet asking whether the photo may be homework: yes slides it away, no closes it. */
class MayBeHomeworkBottomPanel : BaseBottomSheetDialogFragment() {

    interface MayBeHomeworkPanelListener {
        /** Yes, it is homework: solve it as such. */
        fun onGoToSolve()

        /** No: take another photo. */
        fun onRetake()

        fun onPositiveClick() = onGoToSolve()
        fun onNegativeClick() = onRetake()
    }

    var listener: MayBeHomeworkPanelListener? = null

    override fun setupContent(container: FrameLayout) {
        val content = LayoutInflater.from(container.context)
            .inflate(R.layout.query_all_things_may_be_homework_panel, container, false)
        val onPositive = MayBeHomeworkBottomPanelPositiveClick(this)
        val onNegative = MayBeHomeworkBottomPanelNegativeClick(this)
        content.findViewById<android.view.View>(R.id.btnPositive).setOnClickListener { onPositive(it) }
        content.findViewById<android.view.View>(R.id.btnNegative).setOnClickListener { onNegative(it) }
        container.addView(content)
    }
}
