/*
 * Opens a media picker for the home grid composer, with at most 9 items. The composer is prepared
 * before the pick, and its input is restored when no media comes back. With the basic QA flag on,
 * the pending session does the pick. Otherwise the coordinator picks inside mediaState on the view
 * lifecycle scope, and the fragment binds the attachments it returns.
 */
package com.ss.android.business.homepagev2

import androidx.lifecycle.lifecycleScope
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

class AskMediaPickHandler(
    private val homeGridView: HomeGridMVIView,
    private val fragment: HomeGridFragment,
    private val coordinator: ChatInputMediaCoordinator,
) : (ChatInputMediaSource, Int) -> Unit {
    override fun invoke(source: ChatInputMediaSource, maxSelectCount: Int) {
        homeGridView.binding.composer.prepareForPick()
        if (ElsaZoTutorServiceProxy.instance.isQaBasicExperienceEnabled()) {
            fragment.getOrCreatePendingSession(coordinator, homeGridView).pick(
                source = source,
                limit = 9,
            ) {
                // Input is restored only if the fragment still shows this grid view, so a late
                // callback does not touch a view that has been replaced.
                if (fragment.getGridView() === homeGridView) {
                    homeGridView.binding.composer.restoreInput()
                }
            }
            return
        }
        val lifecycleScope = fragment.getNullableViewLifecycleOwner()?.lifecycleScope
        // Without a view lifecycle the pick cannot run, so input is restored at once to undo
        // prepareForPick.
        if (lifecycleScope == null) {
            homeGridView.binding.composer.restoreInput()
            return
        }
        fragment.mediaState.launch(lifecycleScope) {
            coordinator.pickMedia(
                source = source,
                currentAttachments = { homeGridView.getAttachments() },
                limit = 9,
                onSuccess = { attachments ->
                    fragment.bindAttachments(homeGridView, attachments)
                },
                onEmpty = {
                    if (fragment.getGridView() === homeGridView) {
                        homeGridView.binding.composer.restoreInput()
                    }
                },
            )
        }
    }
}
