package com.pribelor.business.live.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pribelor.business.live.manager.ProcessStateManager
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment

/**
 * The page shown while a tutor is sought: how long the match is expected to take, and, after the
 * room could not be joined, a guide to go back and choose again.
 */
class MatchTutorFragment : BaseFragment() {
    companion object {
        fun newInstance(showGuide: Boolean) = MatchTutorFragment().apply {
            arguments = Bundle().apply { putBoolean("show_guide", showGuide) }
        }
    }

    override fun fragmentLayoutId() = R.layout.live_fragment_match_tutor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvMatchEstimate).text =
            getString(R.string.tutor_pro_match_estimate, ProcessStateManager.getEstimatedMatchTime())
        if (arguments?.getBoolean("show_guide") == true) startSelectGuide()
    }

    fun startSelectGuide() {
        view?.findViewById<View>(R.id.tvSelectGuide)?.visibility = View.VISIBLE
    }
}
