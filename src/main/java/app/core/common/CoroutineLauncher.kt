package app.core.common

import com.ss.android.common.utility.extension.launchSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object CoroutineLauncher {
    /** Runs [block] in [scope]; a failure in it is caught (see [launchSafe]). */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchSafe(block)
}
