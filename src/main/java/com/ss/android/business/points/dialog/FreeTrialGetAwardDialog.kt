package com.ss.android.business.points.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.AwardType
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import viewclick.setOnClick

/**
 * Tells the user the free tickets they were given.
 */
class FreeTrialGetAwardDialog : BaseBottomSheetPopupFragment() {

    override fun createContent(parent: FrameLayout) {
        val content = View.inflate(parent.context, R.layout.free_trial_get_award_dialog, null)
        val count = arguments?.getInt(KEY_COUNT) ?: 0
        content.findViewById<TextView>(R.id.award_count).text = getString(R.string.free_trial_award_count, count)
        content.findViewById<View>(R.id.award_ok).setOnClick { dismiss() }
        parent.addView(content)
        onContentAdded()
    }

    companion object {
        private const val KEY_COUNT = "count"

        fun newInstance(count: Int, type: AwardType): FreeTrialGetAwardDialog =
            FreeTrialGetAwardDialog().apply {
                arguments = Bundle().apply { putInt(KEY_COUNT, count) }
            }
    }
}
