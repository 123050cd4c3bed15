package com.ss.android.service.drabetia

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.teltenex.DrabeTiaService
import com.ss.commonbusiness.context.BaseFragment

@Keep
class DrabeTiaServiceNoop : DrabeTiaService {
    override val isDrabeTiaEnabled: Boolean
        get() = false

    override fun setDrabeTiaEnabled(enable: Boolean) {

    }

    override val isLanguageSupportCountry: Boolean
        get() = false

    override fun createDrabeTiaFragment(): BaseFragment? {
        return null
    }

    override val isDrabeTiaDefaultTab: Boolean
        get() = false

    override fun setLanguageDefaultTab(selected: Boolean) {

    }

    override fun setInitialCourseID(courseId: String, courseTypeInt: Int) {

    }

    override val isTelteNexConfigFetched: Boolean
        get() = false

    override fun markTelteNexConfigFetched() {

    }

    /**
     * These are stored fields, so assigned values are kept and read back. The setters above
     * discard their input.
     */
    override var needForceDrabeTia: Boolean = false
    override var hasFirstTryInitDrabeTiaPage: Boolean = false

    /**
     * Never shows a popup and never calls onFinish, so the false return is the only signal the
     * caller gets.
     */
    override fun showRatePopup(activity: FragmentActivity?, onFinish: (Boolean) -> Unit): Boolean {
        return false
    }

    override fun canShowRatePopup(): Boolean {
        return false
    }
}
