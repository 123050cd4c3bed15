/*
 * Formats log messages with an optional category prefix. The four level methods wrap formatting in
 * logBlock, which does nothing in this class, so their output depends on subclasses overriding it.
 * logPerf goes through runBlock instead, which runs only in debug mode. No method shown uses the
 * throwable parameters.
 */
package cyvidor

open class TtpLogger : SdkLogger {
    private val tag = "ttp-log"
    private val perfTag = "ttp-log-perf"

    /**
     * A null or empty category leaves the message unchanged, while category "net" and message "up"
     * give "net: up".
     */
    fun formatMessage(message: String, category: String?): String =
        "${category?.takeIf { it.isNotEmpty() }?.let { "$it: " } ?: ""}$message"

    override fun logi(message: String?, category: String?, throwable: Throwable?) {
        logBlock {
            message?.let { formatMessage(it, category) }
        }
    }

    override fun logd(message: String?, category: String?, throwable: Throwable?) {
        logBlock {
            message?.let { formatMessage(it, category) }
        }
    }

    override fun logw(message: String?, category: String?, throwable: Throwable?) {
        logBlock {
            message?.let { formatMessage(it, category) }
        }
    }

    override fun loge(message: String?, category: String?, throwable: Throwable?) {
        logBlock {
            message?.let { formatMessage(it, category) }
        }
    }

    override fun logPerf(startTime: Long?, message: String?, category: String?) {
        // Runs only when SdkLogger.isDebug is set, and builds nothing if startTime or message is
        // null.
        runBlock {
            startTime?.let { startTime ->
                message?.let { message ->
                    formatMessage(
                        "Duration: ${((System.nanoTime() - startTime) / 1E6).toLong()} ms - $message",
                        category
                    )
                }
            }
        }
    }

    // Does nothing here; subclasses decide whether the block runs.
    open fun logBlock(block: () -> Unit) {
    }

    fun runBlock(block: () -> Unit) {
        // The flag is read on every call, so changes take effect immediately.
        if (SdkLogger.isDebug) {
            block.invoke()
        }
    }
}
