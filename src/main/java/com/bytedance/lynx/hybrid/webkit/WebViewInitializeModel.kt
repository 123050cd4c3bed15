package com.bytedance.lynx.hybrid.webkit

/**
 * How far the WebView hook has got: START until the provider is swapped, PROVIDER once it is,
 * ALL once a WebView has been created through the hooked provider.
 */
object WebViewInitializeModel {

    @JvmStatic
    @Volatile
    var currentProgress: InitializationProgress = InitializationProgress.START

    /**
     * Moves the progress forward on success; it never goes back to an earlier step.
     */
    @JvmStatic
    fun updateProgress(success: Boolean, progress: InitializationProgress) {
        if (success && progress.ordinal > currentProgress.ordinal) {
            currentProgress = progress
        }
    }

    enum class InitializationProgress {
        START,
        PROVIDER,
        ALL
    }
}
