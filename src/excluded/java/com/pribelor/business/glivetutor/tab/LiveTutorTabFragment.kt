package com.pribelor.business.glivetutor.tab

import android.os.Bundle
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.commonbusiness.context.BaseFragment

/**
 * The legacy live tutor tab: one button that opens the live tutor page from the home tab.
 */
class LiveTutorTabFragment : BaseFragment() {

    override fun fragmentLayoutId(): Int = R.layout.fragment_live_tutor_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.liveTutorTabStart).setOnClickListener {
            ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(
                null, null, null, null, null, null, TUTOR_FROM_TAB
            )
        }
    }

    companion object {
        /** The tutorFrom value for a start from the independent tab. */
        const val TUTOR_FROM_TAB = 1
    }
}
