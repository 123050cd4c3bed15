package app.feature.music.focus.kudos

import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions

/** The kudos for a finished focus session, shown on the page that is on screen. */
object KudosFeedback {
    fun show() {
        ToastManager.builder(ActivityStackManager.getTopValidActivity())
            .showPositive(ViewExtensions.getString(R.string.gauth_music_session_kudos))
    }
}
