/*
 * Lists the share channels that can be offered, in enum declaration order, each as an enabled
 * item. The app-install and route checks are supplied by the caller.
 */
package com.pribelor.business.lesson.player

import com.ss.android.share.ShareManger

object LessonShareChannelItems {
    fun buildShareChannelItems(
        isAppInstalled: (ShareManger.AppName) -> Boolean,
        isRouteAvailable: (Any) -> Boolean
    ): List<LessonShareChannelItem> {
        return LessonShareChannel.entries
            .filter { channel ->
                val requiredApp = channel.requiredApp
                when {
                    // Copy-link and save-image are always kept. Other channels need their required
                    // app installed, if they have one, and an available share route.
                    channel == LessonShareChannel.COPY_LINK || channel == LessonShareChannel.SAVE_IMAGE -> true
                    requiredApp != null && !isAppInstalled(requiredApp) -> false
                    else -> isRouteAvailable(channel.shareRoute)
                }
            }
            .map { channel -> LessonShareChannelItem(channel = channel) }
    }
}
