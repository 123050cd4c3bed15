package app.main.core.business.community.hint

import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack

/** Tells the user that an action of a post's group needs them to join it first. */
class NotJoinedHint private constructor() {
    fun show() {
        ToastManager.create(ActivityStack.getTopActivity())
            .show(BaseApplication.instance.getString(R.string.community_not_joined_hint))
    }

    companion object {
        val instance = NotJoinedHint()
    }
}
