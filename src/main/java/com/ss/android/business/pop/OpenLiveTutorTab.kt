package com.ss.android.business.pop

import com.ss.android.business.main.MainActivity
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.commonbusiness.context.BaseActivity

class OpenLiveTutorTab(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        val a = activity as? MainActivity
        // Outside MainActivity nothing happens: no guide entry is marked and no tab switches.
        a?.let {
            ElsaZoTutorServiceProxy.markTutorChatTabStudyModeGuideEntry()
            it.selectTab("live_tutor")
        }
    }
}
