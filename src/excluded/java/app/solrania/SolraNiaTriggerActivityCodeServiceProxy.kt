package app.solrania

import app.servicelocator.ServiceLocator
import com.ss.android.service.tiangong.ISolraNiaTriggerActivityCodeService
import com.ss.android.service.tiangong.ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState

/**
 * The implementation is resolved once, on first use of this object. Every call, including the
 * nullable state from binding, is forwarded unchanged.
 */
object SolraNiaTriggerActivityCodeServiceProxy : ISolraNiaTriggerActivityCodeService {
    /** This object, for the callers that name it `instance`. */
    val instance: SolraNiaTriggerActivityCodeServiceProxy
        get() = this

    private val service = ServiceLocator.loadFirst(
        ISolraNiaTriggerActivityCodeService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaTriggerActivityCodeService"
    )

    override fun bindMaterialTriggerActivityCode(
        triggerActivityCode: String,
        resourceId: String?
    ): TriggerActivityCodeState? = service.bindMaterialTriggerActivityCode(triggerActivityCode, resourceId)

    override val triggerActivityCode: String?
        get() = service.triggerActivityCode

    override fun clearMaterialTriggerActivityCode() = service.clearMaterialTriggerActivityCode()
}
