package core.app.base.business.guide

import com.ss.android.business.guide.NewUserGuidePrefs

/** Whether the new-user guide still has to be shown. */
object GuideHelper {
    fun setNeedShow(need: Boolean) {
        NewUserGuidePrefs.hasShowNewGuide2 = !need
    }
}
