package com.pribelor.business.glivetutor.tutorchat

class LynxChatHistoryModeResolver(
    private val sdkReadyProvider: () -> Boolean,
    private val historyEnabledProvider: () -> Boolean,
    private val experimentProvider: () -> Any?,
    private val onReadFailure: (Throwable) -> Unit = {},
    private val debugModeProvider: () -> Int = { 0 }
) {
    // Computed once on first access and cached; any exception, even one from onReadFailure, gives
    // false, and only Boolean true from the experiment enables history.
    val enabled: Boolean by lazy {
        runCatching {
            // When the SDK is ready and the history setting is enabled, debug mode 1 forces the
            // history off, 2 forces it on; otherwise the experiment decides.
            if (!sdkReadyProvider.invoke() || !historyEnabledProvider.invoke()) return@runCatching false
            when (debugModeProvider.invoke()) {
                1 -> false
                2 -> true
                else -> experimentProvider.invoke() == true
            }
        }.getOrElse { error ->
            runCatching { onReadFailure.invoke(error) }
            false
        }
    }
}
