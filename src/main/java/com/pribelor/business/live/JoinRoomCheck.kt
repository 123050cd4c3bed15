/*
 * Tries to join the room through ProcessStateManager. On success it shows the live room fragment.
 * On failure it brings up matching, or restarts it if it is already showing, and then calls
 * stopUpdateStatus(false).
 */
package com.pribelor.business.live

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.fragment.MatchTutorFragment
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.business.live.utils.TutorProLogWrapper

suspend fun TutorLiveViewModel.checkJoinRoom(activity: TutorLiveActivity) {
    val joined = ProcessStateManager.joinRoom()
    TutorProLogWrapper.log("TutorLiveViewModel", "state joinRoom result $joined")
    if (joined) {
        showLiveRoomFragment(activity)
    } else {
        if (!isMatchTutorFragmentShowing(activity)) {
            showMatchTutorFragment(activity, true)
        } else {
            // An existing MatchTutorFragment is reused and told to start its select guide rather
            // than being shown a second time.
            val it = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            (it as? MatchTutorFragment)?.startSelectGuide()
        }
        ProcessStateManager.stopUpdateStatus(false)
    }
}
