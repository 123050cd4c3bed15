package app.core.biz.guide.pay.config

import com.ss.android.business.guide.NewUserGuidePrefs

/** Whether the new user has been through the pay guide. */
object GuideConfig {
    fun setGuideFinished(finished: Boolean) {
        NewUserGuidePrefs.hasShowNewGuidePay2 = finished
    }
}
