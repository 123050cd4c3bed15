/*
 * Builds a route that opens the Live Tutor page from the AI tutor chat and resolves it.
 * launchFromCurrentChat puts a LiveTutorScheme into a Bundle under one key, attaches that Bundle
 * to the route intent, and passes the intent to IntentContextResolver. The scheme carries the
 * scene type, the current child chat id and the source page. Whatever the resolver returns,
 * including null, is logged past and returned.
 */
package com.pribelor.business.glivetutor.tutorchat

import logging.Logger
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.ss.android.service.glivetutor.TutorChatScene
import ds.buildRoute
import activity.context.IntentContextResolver

/**
 * 从 AI 聊天页升级时，打开 Live Tutor 页。
 */
internal class TutorChatLiveTutorLauncher(
    private val currentChildChatIdProvider: () -> String?,
) {

    suspend fun launchFromCurrentChat(
        activity: FragmentActivity,
        scene: TutorChatScene,
        entryScene: Boolean,
    ): ActivityResult? {
        val scheme = LiveTutorScheme(
            0L,
            0L,
            sceneType = if (entryScene) {
                13
            } else {
                9
            },
            sessionId = currentChildChatIdProvider()?.takeIf { it.isNotBlank() },
            fromPage = when (scene) {
                TutorChatScene.TAB -> "tutor_chat_tab"
                TutorChatScene.SECONDARY -> "tutor_chat"
            },
        )
        val intent = Bundle().also {
            it.putParcelable("startLiveTutorPageData", scheme)
        }.let { bundle ->
            buildRoute(activity, "pribelor://gauth_live_tutor").apply {
                this.intent.putExtras(bundle)
            }
        }
        val result = IntentContextResolver.resolveContext(intent, 1001)
        Logger.i(
            TAG,
            "open live tutor upgrade from ai tutor chat",
        )
        return result
    }

    companion object {
        private const val TAG = "TutorChatLiveTutorLauncher"
    }
}
