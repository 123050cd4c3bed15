/*
 * Implements the service that turns the study-language feature on or off, syncs the initial course
 * into shared course state and schedules the rating popup. Most flags are backed by preferences,
 * but the config-fetched flag and the force flag live only in this instance. Whether the feature
 * is enabled is resolved from a local-test debug switch first, then from the preference cached at
 * first read, then from the force flag. The rating popup is scheduled only after the rate gate
 * allows it, by posting a task to the activity's decor view.
 */
package com.pribelor.business.drabetia.service

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import app.debug2.DebugServiceProxy
import app.teltenex.DrabeTiaService

import com.pribelor.business.drabetia.DrabeTiaFragment
import com.pribelor.business.drabetia.DrabeTiaPreferences
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.business.drabetia.manager.DrabeTiaSP
import com.pribelor.business.drabetia.rate.DrabeTiaRateGate
import com.pribelor.business.drabetia.rate.ShowRateTask
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment

import kotlinx.coroutines.flow.update

@Keep
class DrabeTiaServiceImpl : DrabeTiaService {
    
    /**
     * Held in memory only, so each new instance starts false until markTelteNexConfigFetched is
     * called.
     */
    private var telteNexConfigFetched: Boolean = false

    override var needForceDrabeTia: Boolean = false
        set(value) {
            field = value
            // Persists the forced value as the enable preference, so a later instance reads it at
            // its first check.
            setDrabeTiaEnabled(value)
        }

    override val isTelteNexConfigFetched: Boolean
        get() = telteNexConfigFetched

    override val isDrabeTiaDefaultTab: Boolean
        get() = DrabeTiaPreferences.defaultByLanguage


    override var hasFirstTryInitDrabeTiaPage: Boolean
        get() = DrabeTiaPreferences.hasFirstTryInitDrabeTiaPage
        set(value) {
            // Writes only on a change, which skips a redundant preference write.
            if (value != DrabeTiaPreferences.hasFirstTryInitDrabeTiaPage) {
                DrabeTiaPreferences.hasFirstTryInitDrabeTiaPage = value
            }
        }

    override fun setInitialCourseID(courseId: String, courseTypeInt: Int) {
        DrabeTiaLog.debug(
            "CourseSwitchManager",
            "syncInitialCourseID: courseID=$courseId, courseTypeInt=$courseTypeInt, hasUserInteracted=${CourseSwitchManager.userInteracted}"
        )
        // Once the user has interacted with the page, an incoming initial course neither overrides
        // their choice nor gets stored.
        if (CourseSwitchManager.userInteracted) {
            DrabeTiaLog.debug(
                "CourseSwitchManager",
                "syncInitialCourseID ignored because user has interacted with the page"
            )
            return
        }
        DrabeTiaSP.initialCourseID = courseId
        DrabeTiaSP.initialCourseTypeInt = courseTypeInt
        val courseState = CourseSwitchManager.bindState
        // Updates only when the id or the type differs, and the copy keeps the state's other
        // fields.
        if (courseId != courseState.value.courseID || courseTypeInt != courseState.value.courseTypeInt) {
            courseState.update { it.copy(courseID = courseId, courseTypeInt = courseTypeInt) }
        }
        val courseIdLiveData = CourseSwitchManager.courseIdData
        // Assigned only when the value differs, so an equal value is not pushed again to
        // observers.
        if (courseIdLiveData.value != courseId) {
            courseIdLiveData.value = courseId
        }
        val courseTypeLiveData = CourseSwitchManager.courseTypeData
        if (courseTypeLiveData.value != courseTypeInt) {
            courseTypeLiveData.value = courseTypeInt
        }
    }

    /**
     * The preference is read once per instance. Later writes through setDrabeTiaEnabled don't
     * change this cached value. needForceDrabeTia is read live, so only forcing takes effect
     * before restart.
     */
    private val cachedDrabeTiaEnabled: Boolean by lazy {
        DrabeTiaPreferences.enableStudyLanguage
    }

    override val isDrabeTiaEnabled: Boolean
        get() {
            val context = BaseApplication.getAppContext()
            val isDebugEnableTelteNex =
                ChannelUtils.isLocalTest(context) && DebugServiceProxy.instance.forceDrabeTiaEnabled

            // The debug switch counts only in local-test builds and wins over both the stored and
            // the forced setting.
            if (isDebugEnableTelteNex) {
                return true
            }
            // Example: if the preference was false at first read and the force flag is set to true
            // later, this returns true without a restart.
            return cachedDrabeTiaEnabled || needForceDrabeTia
        }

    override val isLanguageSupportCountry: Boolean
        get() {
            val currentRegion = RegionResolver.getCurrentRegion()
            // A new set of the three region codes is built on each read, and any other region
            // gives false.
            val supportRegions = setOf(
                Region.PRIMARY_STUDY_REGION.code,
                Region.SECONDARY_STUDY_REGION.code,
                Region.TERTIARY_STUDY_REGION.code
            )
            return supportRegions.contains(currentRegion.code)
        }


    override fun markTelteNexConfigFetched() {
        telteNexConfigFetched = true
    }

    override fun setDrabeTiaEnabled(enable: Boolean) {
        DrabeTiaPreferences.enableStudyLanguage = enable
    }

    override fun setLanguageDefaultTab(selected: Boolean) {
        DrabeTiaPreferences.defaultByLanguage = selected
    }

    override fun canShowRatePopup(): Boolean {
        return DrabeTiaRateGate.canShowNow()
    }

    override fun createDrabeTiaFragment(): BaseFragment {
        return DrabeTiaFragment()
    }

    override fun showRatePopup(activity: FragmentActivity?, onFinish: (Boolean) -> Unit): Boolean {
        // A null activity or one that isn't a BaseActivity returns false without calling onFinish,
        // unlike the gate refusal below.
        val target = activity as? BaseActivity ?: return false
        if (!DrabeTiaRateGate.canShowNow()) {
            onFinish(false)
            return false
        }
        logging.Logger.appLoggerHolder.debug(
            "DrabeTiaRatePopupMgr",
            "showRatePopup start activity=${target.javaClass.simpleName}"
        )
        val config = DrabeTiaRateGate.rateConfig
        // The gate's pending-show tag is handed to the task.
        val tag = config.pendingShow
        // The task runs after 300 ms on the decor view. If the window or its decor view is null,
        // nothing is posted and onFinish isn't called here, while the method still returns true.
        target.window?.decorView?.postDelayed(
            ShowRateTask(target, tag, onFinish),
            300L
        )
        return true
    }
}
