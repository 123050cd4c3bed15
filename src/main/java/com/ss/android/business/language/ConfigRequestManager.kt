package com.ss.android.business.language

import com.ss.android.common.utility.language.LanguageSwitchManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Asks again for the tools config after a language switch, in the newly chosen language. */
object ConfigRequestManager {

    /**
     * Runs the request in [scope], waiting at most [timeout] ms; [onComplete] gets true only when
     * the answer came in time for the language still chosen.
     */
    fun refreshToolsConfigForLanguageSwitch(scope: CoroutineScope, timeout: Long, onComplete: (Boolean) -> Unit) {
        val expected = LanguageSwitchManager.getUserSwitchLanguage().orEmpty()
        val successHolder = AtomicBoolean(false)
        scope.launch { refreshToolsConfigJob(timeout, successHolder, expected) }
            .invokeOnCompletion(RefreshToolsConfigCallback(successHolder, expected, onComplete))
    }
}
