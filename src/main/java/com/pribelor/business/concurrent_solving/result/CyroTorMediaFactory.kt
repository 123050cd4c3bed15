/*
 * Builds the chat input media coordinator for a solving session, wiring an image picker, the
 * default image uploader and the default resource resolver. The session only picks the page name
 * the picker reports: both GAUTH sessions share one value and PRO_DETAIL uses another. The entry
 * source is fixed.
 */
package com.pribelor.business.concurrent_solving.result

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.DefaultChatInputImageUploader
import com.pribelor.common.business.chatinput.media.DefaultChatInputResourceResolver
import com.ss.android.business.homepagev2.media.HomeAskMediaPicker

internal object CyroTorMediaFactory {
    fun createMediaCoordinator(
        session: CyroTorChatInputSession,
        activityProvider: () -> Activity?,
        contextProvider: () -> Context?,
    ): ChatInputMediaCoordinator {
        return ChatInputMediaCoordinator(
            picker = HomeAskMediaPicker(
                activityProvider = { activityProvider() as? FragmentActivity },
                contextProvider = contextProvider,
                trackingFromPage = when (session) {
                    CyroTorChatInputSession.GAUTH_AI,
                    CyroTorChatInputSession.GAUTH_PRO,
                    -> "concurrent_solving_page"

                    CyroTorChatInputSession.PRO_DETAIL -> "gauthpro_solving_page"
                },
                trackingEntrySource = "solving_question",
            ),
            uploader = DefaultChatInputImageUploader(),
            resourceResolver = DefaultChatInputResourceResolver(),
        )
    }
}
