/*
 * Sends each formatted message to native code through TTPOrbuNetworkCaller.logInNative, with each
 * call wrapped in runBlock. Constructing an instance loads the native library orbuculum before any
 * method here can be called. Errors and warnings get an "Error: " or "Warning: " prefix, while
 * info and debug get none. A non-null error appends its message.
 */
package cyvidor

import ttp.orbu.sdk.netnative.TTPOrbuNetworkCaller

open class OrbuLogger : TtpLogger() {

    companion object {
        @JvmStatic
        fun loadLibrary(libName: String) {
            com.bytedance.librarian.Librarian.loadLibrary(libName)
        }
    }

    init {
        loadLibrary("orbuculum")
    }

    override fun logPerf(startTime: Long?, message: String?, tag: String?) {
        runBlock {
            // Nothing is logged unless both startTime and message are set. startTime is read as a
            // System.nanoTime value, so a start of 1,000,000,000 ns and a current 1,250,700,000 ns
            // give 250.7, truncated to 250 ms.
            if (startTime != null && message != null)
                TTPOrbuNetworkCaller.logInNative(
                    formatMessage(
                        "Duration: ${((System.nanoTime() - startTime) / 1e6).toLong()} ms - $message",
                        tag
                    )
                )
        }
    }

    override fun logi(log: String?, tag: String?, error: Throwable?) = runBlock {
        // A null log drops the call even when an error is given.
        log?.let {
            TTPOrbuNetworkCaller.logInNative(
                "${formatMessage(it, tag)}${error?.let { error -> " with error: ${error.message}" } ?: ""}"
            )
        }
    }

    override fun loge(log: String?, tag: String?, error: Throwable?) = runBlock {
        log?.let {
            TTPOrbuNetworkCaller.logInNative(
                "Error: ${formatMessage(it, tag)}${error?.let { error -> " with error: ${error.message}" } ?: ""}"
            )
        }
    }

    override fun logw(log: String?, tag: String?, error: Throwable?) = runBlock {
        log?.let {
            TTPOrbuNetworkCaller.logInNative(
                "Warning: ${formatMessage(it, tag)}${error?.let { error -> " with error: ${error.message}" } ?: ""}"
            )
        }
    }

    override fun logd(log: String?, tag: String?, error: Throwable?) = runBlock {
        log?.let {
            TTPOrbuNetworkCaller.logInNative(
                "${formatMessage(it, tag)}${error?.let { error -> " with error: ${error.message}" } ?: ""}"
            )
        }
    }
}
