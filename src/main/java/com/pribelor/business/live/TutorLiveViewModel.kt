package com.pribelor.business.live

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.live.fragment.LiveRoomFragment
import com.pribelor.business.live.fragment.MatchTutorFragment
import com.pribelor.business.live.manager.FloatWindowManager
import com.pribelor.business.live.manager.ProcessStateManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.live.LiveProcessState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The tutor session page's steps: it polls the session's state while shown and puts up the page
 * for the state: the match page while a tutor is sought, the live room once the RTC room is
 * joined (see checkJoinRoom); at the end it shows the end message, ends the session and closes.
 */
class TutorLiveViewModel : ViewModel() {
    private companion object {
        /** The classroom's match result when no tutor was found in time. */
        const val MATCH_TIMEOUT = 4
    }

    private var joinJob: Job? = null

    fun init(activity: TutorLiveActivity) {
        // The page takes over from the floating window.
        FloatWindowManager.dismiss()
        ProcessStateManager.getLiveStateData().observe(activity, Observer { state ->
            when (state) {
                LiveProcessState.MATCHING -> if (!isMatchTutorFragmentShowing(activity)) {
                    showMatchTutorFragment(activity, false)
                }
                // Each poll repeats the state: one join at a time.
                LiveProcessState.JOINING, LiveProcessState.LIVING ->
                    if (!isLiveRoomFragmentShowing(activity) && joinJob?.isActive != true) {
                        joinJob = activity.lifecycleScope.launch { checkJoinRoom(activity) }
                    }
                LiveProcessState.END -> {
                    ProcessStateManager.showEndToast()
                    // The match time-out dialog closes the page and clears the session itself.
                    if (ProcessStateManager.getMatchResult() != MATCH_TIMEOUT) {
                        ProcessStateManager.clear()
                        activity.finish()
                    }
                }
                else -> {}
            }
        })
        ProcessStateManager.startUpdateStatus(false)
    }

    private fun isLiveRoomFragmentShowing(activity: TutorLiveActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LiveRoomFragment

    fun isMatchTutorFragmentShowing(activity: TutorLiveActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MatchTutorFragment

    fun showLiveRoomFragment(activity: TutorLiveActivity) {
        val enterType = activity.intent.getStringExtra("enter_type").orEmpty()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, LiveRoomFragment.newInstance(enterType))
            .commitAllowingStateLoss()
    }

    /** [showGuide]: the match page opens with its guide to choose what to do next. */
    fun showMatchTutorFragment(activity: TutorLiveActivity, showGuide: Boolean) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, MatchTutorFragment.newInstance(showGuide))
            .commitAllowingStateLoss()
    }
}
