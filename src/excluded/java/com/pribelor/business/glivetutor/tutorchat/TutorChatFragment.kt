package com.pribelor.business.glivetutor.tutorchat

import android.os.Build
import androidx.core.os.bundleOf
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.commonbusiness.context.BaseFragment

/**
 * The AI tutor chat page, as the tutor tab ([newInstance]) or inside [TutorChatActivity], which
 * passes its payload under "tutor_chat_payload". Shown as the tab, it keeps FeatureFlags.ready
 * (the tab's visibility) up to date.
 */
class TutorChatFragment : BaseFragment() {

    /** The route payload given in the arguments; without one, the page is the tab. */
    val chatPayload: TutorChatRoutePayload by lazy {
        val args = arguments
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable("tutor_chat_payload", TutorChatRoutePayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable("tutor_chat_payload") as? TutorChatRoutePayload
        }
        payload ?: TutorChatRoutePayload(scene = TutorChatScene.TAB)
    }

    override fun fragmentLayoutId(): Int = R.layout.fragment_tutor_chat

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        if (chatPayload.scene == TutorChatScene.TAB) {
            FeatureFlags.ready = isVisible
        }
    }

    companion object {
        fun newInstance(): TutorChatFragment = TutorChatFragment().apply {
            arguments = bundleOf("tutor_chat_payload" to TutorChatRoutePayload(scene = TutorChatScene.TAB))
        }
    }
}
