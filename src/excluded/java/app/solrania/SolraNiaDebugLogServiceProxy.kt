package app.solrania

import app.servicelocator.ServiceLocator
import com.ss.android.service.tiangong.ISolraNiaDebugLogService

object SolraNiaDebugLogServiceProxy : ISolraNiaDebugLogService {
    /** This object, for the callers that name it `instance`. */
    val instance: SolraNiaDebugLogServiceProxy
        get() = this

    private val service = ServiceLocator.loadFirst(
        ISolraNiaDebugLogService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaDebugLogService"
    )

    /**
     * Each read goes back to the service, so a change in the enabled state shows up at once.
     */
    override fun isEnabled(): Boolean = service.isEnabled()

    /**
     * params and description may be null and are forwarded unchanged.
     */
    override fun i(component: String, event: String, params: Map<String, Any?>?, description: String?) =
        service.i(component, event, params, description)

    override fun d(component: String, event: String, params: Map<String, Any?>?, description: String?) =
        service.d(component, event, params, description)

}
