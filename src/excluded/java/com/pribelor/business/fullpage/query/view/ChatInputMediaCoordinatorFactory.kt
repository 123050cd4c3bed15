/*
 * Builds a ChatInputMediaCoordinator for a QueryResultView on each invoke. It pairs a media picker
 * that resolves its activities from the host with a default image uploader and a default resource
 * resolver.
 */
package com.pribelor.business.fullpage.query.view

import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.DefaultChatInputImageUploader
import com.pribelor.common.business.chatinput.media.DefaultChatInputResourceResolver
import com.ss.android.business.chatinput.media.AddInfoChatInputMediaPicker

internal class ChatInputMediaCoordinatorFactory(
    private val host: QueryResultView
) : Function0<ChatInputMediaCoordinator> {
    override fun invoke(): ChatInputMediaCoordinator {
        // Both providers try the host's context first when it is a FragmentActivity, then the top
        // activity from ActivityStackManager. The permission provider keeps only a
        // FragmentActivity and may yield null. The activity provider accepts any top activity and
        // finally falls back to the host context.
        val picker = AddInfoChatInputMediaPicker(
            permissionRequesterProvider = {
                (host.context as? FragmentActivity) ?: ActivityStackManager.getTopActivity() as? FragmentActivity
            },
            activityProvider = {
                (host.context as? FragmentActivity) ?: ActivityStackManager.getTopActivity() ?: host.context
            },
            false,
        )
        return ChatInputMediaCoordinator(
            mediaPicker = picker,
            imageUploader = DefaultChatInputImageUploader(),
            resourceResolver = DefaultChatInputResourceResolver(),
        )
    }
}
