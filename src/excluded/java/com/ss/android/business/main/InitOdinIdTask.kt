package com.ss.android.business.main

import com.ss.android.business.web.bridge.CommonJsbEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Run by the main screen on each login change: loads the user's odin id from the server's debug
 * info once, where the app and its web pages read it (CommonJsbEvent.initOdinId).
 */
internal class InitOdinIdTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isDestroyed) {
            CommonJsbEvent.initOdinId()
        }
    }
}
