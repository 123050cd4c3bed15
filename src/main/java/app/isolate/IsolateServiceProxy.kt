package app.isolate

import app.servicelocator.ServiceLocator
import network.intercept.Interceptor

/**
 * The implementation is looked up once, when this object is first used. Every method forwards to
 * it unchanged.
 */
object IsolateServiceProxy : IsolateService {
    private val service = ServiceLocator.loadFirst(
        IsolateService::class.java,
        "com/ss/android/service/isolate/IIsolateService"
    )

    override fun getMockInterceptor(): Interceptor? = service.getMockInterceptor()

    override fun initComplianceDebugTool() = service.initComplianceDebugTool()

    override fun addAppFlayerLog(
        content: String,
        message: Pair<String, String>?,
        extra: Map<String, Any?>?
    ) = service.addAppFlayerLog(content, message, extra)

    /**
     * A null callback is passed through as is.
     */
    override fun auth(callback: (() -> Unit)?) = service.auth(callback)
}
