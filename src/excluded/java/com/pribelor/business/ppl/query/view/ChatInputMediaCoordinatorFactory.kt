/*
 * Builds a new media coordinator for the chat input on each call, from a picker that finds its
 * activity and context through the owning view, an image uploader and a resource resolver.
 */
package com.pribelor.business.ppl.query.view

import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.DefaultChatInputImageUploader
import com.pribelor.common.business.chatinput.media.DefaultChatInputResourceResolver
import com.ss.android.business.chatinput.media.AddInfoChatInputMediaPicker

internal class ChatInputMediaCoordinatorFactory(
    private val owner: QueryResultView,
) : () -> ChatInputMediaCoordinator {

    override fun invoke(): ChatInputMediaCoordinator {
        // Lookup objects are passed instead of resolved values, so the activity and context are
        // read when the picker calls them.
        return ChatInputMediaCoordinator(
            AddInfoChatInputMediaPicker(
                FragmentActivityLookup(owner),
                ChatInputContextLookup(owner),
                false,
            ),
            DefaultChatInputImageUploader("ppl_add_info", 3),
            DefaultChatInputResourceResolver(),
        )
    }
}
