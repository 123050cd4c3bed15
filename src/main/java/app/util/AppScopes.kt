package app.util

import com.ss.android.common.utility.utils.ThreadManager
import kotlinx.coroutines.CoroutineDispatcher

object AppScopes {
    /** The background dispatcher of [ThreadManager]. */
    fun dispatcher(): CoroutineDispatcher = ThreadManager.dispatcher()
}
