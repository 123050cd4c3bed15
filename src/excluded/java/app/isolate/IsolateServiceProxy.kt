package app.isolate

import androidx.fragment.app.FragmentManager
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

    /** This object, for the callers that name it `instance`. */
    val instance: IsolateServiceProxy
        get() = this

    override val mockInterceptor: Interceptor?
        get() = service.mockInterceptor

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

    override fun openMockPage(fragmentManager: FragmentManager) = service.openMockPage(fragmentManager)

    override fun showAppFlayerPage(fragmentManager: FragmentManager) = service.showAppFlayerPage(fragmentManager)

    override fun showCommonWidgetDebugPage(fragmentManager: FragmentManager) =
        service.showCommonWidgetDebugPage(fragmentManager)
}
