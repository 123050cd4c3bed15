package com.pribelor.business.lesson.player

import com.ss.android.share.ShareManger
import com.ss.android.share.base.api.panel.ShareChannelType

/** The channels the share panel lists: installed apps the share SDK serves, with save and more enabled as asked. */
object LessonShareChannelProvider {
    fun buildItems(
        isSaveEnabled: () -> Boolean = { true },
        isMoreEnabled: () -> Boolean,
    ): List<LessonShareChannelItem> =
        LessonShareChannelItems.buildShareChannelItems(ShareManger::isAppInstalled) { isRouteAvailable(it as String) }
            .map {
                when (it.channel) {
                    LessonShareChannel.SAVE_IMAGE -> it.copy(isEnabled = isSaveEnabled())
                    LessonShareChannel.MORE -> it.copy(isEnabled = isMoreEnabled())
                    else -> it
                }
            }

    /** The share SDK knows the channel name. */
    fun isRouteAvailable(route: String): Boolean = ShareChannelType.fromChannelName(route) != null
}
