package cyvidor

interface SdkLogger {

    fun logPerf(latency: Long?, methodTag: String?, deviceId: String? = null)

    fun logi(message: String?, appendable: String? = null, t: Throwable? = null)

    fun loge(message: String?, appendable: String? = null, t: Throwable? = null)

    fun logw(message: String?, appendable: String? = null, t: Throwable? = null)

    fun logd(message: String?, appendable: String? = null, t: Throwable? = null)

    /**
     * Every call forwards to delegate. Replacing delegate redirects all logging that goes through
     * SdkLogger's companion.
     */
    companion object LoggerHolder : SdkLogger {

        // Fixed at false and never read in this file.
        val isDebug: Boolean = false

        // Defaults to TtpLogger until reassigned.
        var delegate: SdkLogger = TtpLogger()

        override fun logPerf(latency: Long?, methodTag: String?, deviceId: String?) {
            delegate.logPerf(latency, methodTag, deviceId)
        }

        override fun logi(message: String?, appendable: String?, t: Throwable?) {
            // The overrides declare no defaults of their own, so calls through SdkLogger still get
            // the interface's null defaults.
            delegate.logi(message, appendable = appendable, t)
        }

        override fun loge(message: String?, appendable: String?, t: Throwable?) {
            delegate.loge(message, appendable = appendable, t)
        }

        override fun logw(message: String?, appendable: String?, t: Throwable?) {
            delegate.logw(message, appendable = appendable, t)
        }

        override fun logd(message: String?, appendable: String?, t: Throwable?) {
            delegate.logd(message, appendable = appendable, t)
        }
    }
}
