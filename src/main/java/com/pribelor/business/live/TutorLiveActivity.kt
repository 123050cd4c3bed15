/*
 * Hosts the live tutoring flow. When launched with a questionID, onCreate passes the question,
 * solution, trial, state and timing extras into ProcessStateManager, and only then calls
 * viewModel.init. A saved match start time takes priority over the intent's, so a recreated
 * activity keeps counting from the same moment. Back presses go to the current fragment first.
 * After that the activity either finishes outright, or, during an active session, finishes only
 * once overlay permission exists, so that onDestroyAction can show the floating window. Page info
 * is taken from whichever fragment sits in fragmentContainer.
 */
package com.pribelor.business.live

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.base.ResourceUtils
import app.servicelocator.ServiceLocator
import app.common.base.report.params.KnowledgePointHolder
import com.ss.android.common.utility.utils.CurrentTimeProvider
import solveapi.AskTutorService
import app.common.base.widget.popup.tips.TipsPopupFactory
import app.common.ui.bar.StatusBarConfig
import app.design.widget.core.view.base.popup.TipsPopup
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.manager.FloatWindowManager
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.business.live.permission.PermissionUtil
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.live.LiveProcessState
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.launch

class TutorLiveActivity : BaseActivity() {
    /**
     * Holds the no-permission tips popup. The popup's own callback resets it to null, and
     * onConfigurationChanged dismisses it.
     */
    var floatDialog: TipsPopup? = null
    /**
     * Runs after super.onDestroy. It is set only by finishWithCleanup.
     */
    var onDestroyAction: Runnable? = null
    private var pageStyle = 2
    private val viewModel: TutorLiveViewModel by viewModels()

    fun getStatusBarConfig(): StatusBarConfig {
        return StatusBarConfig(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Without a questionID extra, ProcessStateManager.initData is skipped entirely, and
        // viewModel.init still runs.
        if (intent.hasExtra("questionID")) {
            // A missing or empty knowledgeKey leaves KnowledgePointHolder unchanged.
            val knowledgeKey = intent.getStringExtra("knowledgeKey") ?: ""
            if (knowledgeKey.isNotEmpty()) {
                KnowledgePointHolder.setKnowledgePoint(knowledgeKey)
            }
            // Missing extras default to questionID -1, solutionID -1, freeTrial false and
            // initState 1. These values are passed on unchanged.
            val questionID = intent.getLongExtra("questionID", -1L)
            val solutionID = intent.getLongExtra("solutionID", -1L)
            val freeTrial = intent.getBooleanExtra("freeTrial", false)
            val initState = intent.getIntExtra("initState", 1)
            // A recreated activity uses the saved value, and Bundle.getLong yields 0 if the key is
            // absent. A fresh launch without the extra uses the current time.
            val matchStartTime: Long =
                if (savedInstanceState != null) {
                    val it = savedInstanceState.getLong("matchStartTime")
                    TutorProLogWrapper.log("TutorLiveActivity", "onCreate matchStartTime: $it")
                    it
                } else {
                    intent.getLongExtra("matchStartTime", CurrentTimeProvider.currentTimeMillis())
                }
            ProcessStateManager.initData(questionID, solutionID, freeTrial, initState, matchStartTime)
        }
        viewModel.init(this)
        TicketsProvider.refreshTickets()
        ServiceLocator.loadFirst(AskTutorService::class.java, "com/ss/android/service/solve/ISolvingService").getZenraVio()
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onCreate", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyAction?.run()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onResume", false)
    }

    /**
     * The action is assigned before finish, so FloatWindowManager.show runs only after this
     * activity is destroyed.
     */
    fun finishWithCleanup() {
        // Show the floating window once this activity has been destroyed
        onDestroyAction = Runnable { FloatWindowManager.show() }
        finish()
    }

    fun setPageStyle(pageStyle: Int) {
        this.pageStyle = pageStyle
    }

    fun getPageStyle(): Int {
        return pageStyle
    }

    override fun onBackPressed() {
        // The state is read before the fragment gets a chance to handle the press, and is used
        // only if the fragment declines it.
        val state = ProcessStateManager.liveState.value
        TutorProLogWrapper.log("TutorLiveActivity", "TutorLiveActivity onBackPressed state is $state")
        val it = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A fragment that returns true consumes the back press, and nothing else happens.
        if ((it as? BaseFragment)?.onBackPressed() == true) {
            return
        }
        // Outside LIVING, JOINING and MATCHING, the activity simply finishes with no floating
        // window.
        if (state != LiveProcessState.LIVING && state != LiveProcessState.JOINING && state != LiveProcessState.MATCHING) {
            TutorProLogWrapper.log("TutorLiveActivity", "not in valid state $state,currentPage:${getCurrentPageInfo()?.pageName}")
            finish()
        } else {
            if (Settings.canDrawOverlays(BaseApplication.getApp())) {
                finishWithCleanup()
            } else {
                // The permission request suspends inside lifecycleScope. The overlay check is
                // repeated afterwards because the request may end without a grant.
                lifecycleScope.launch {
                    TutorProLogWrapper.log("TutorLiveActivity", "start request overlay permission,currentPage:${getCurrentPageInfo()?.pageName}")
                    PermissionUtil.requestOverLayPermission(this@TutorLiveActivity)
                    TutorProLogWrapper.log("TutorLiveActivity", "query permission finish,currentPage:${getCurrentPageInfo()?.pageName}")
                    if (Settings.canDrawOverlays(BaseApplication.getApp())) {
                        finishWithCleanup()
                    } else {
                        // If permission is still missing, the activity stays open and shows the
                        // no-authority tip instead of finishing.
                        floatDialog = TipsPopupFactory.create(this@TutorLiveActivity) { floatDialog = null }
                            .show(ResourceUtils.getString(R.string.tutor_pro_class_toast_float_no_authority), null)
                        TutorProLogWrapper.log("TutorLiveActivity", "without overlay permission, show float fail,currentPage:${getCurrentPageInfo()?.pageName}")
                    }
                }
            }
        }
    }

    fun onVisible() {
    }

    fun onInvisible() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup is dismissed on configuration change, so it is not left showing over the
        // reconfigured layout.
        floatDialog?.dismiss()
    }

    /**
     * Returns null when the container is empty or holds a fragment that is not a BaseFragment.
     * getFromPageInfo below follows the same rule.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        val it = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return (it as? BaseFragment)?.getCurrentPageInfo()
    }

    override fun getFromPageInfo(): PageInfo? {
        val it = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return (it as? BaseFragment)?.getFromPageInfo()
    }

    /**
     * Both setters ignore their argument, because page info always comes from the hosted fragment.
     */
    override fun setCurrentPageInfo(info: PageInfo?) {
    }

    override fun setFromPageInfo(info: PageInfo?) {
    }

    fun getPageTag(): String {
        return this.toString()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.live_activity_tutor_live
    }

    /**
     * The match start time is written here and read back in onCreate when the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        TutorProLogWrapper.log("TutorLiveActivity", "onSaveInstanceState matchStartTime: ${ProcessStateManager.getMatchStartTime()}")
        outState.putLong("matchStartTime", ProcessStateManager.getMatchStartTime())
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.live.TutorLiveActivity", "onStart", false)
    }

    fun onStopBase() {
        super.onStop()
    }

    /**
     * super.onStop runs through onStopBase first. When EnterTransitionCrashOptimizer has a
     * context, a pre-draw pass is then dispatched on the decor view, and any Throwable it throws
     * is caught and ignored.
     */
    override fun onStop() {
        onStopBase()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
