package app.solrania

import app.servicelocator.ServiceLocator
import com.ss.android.service.tiangong.ISolraNiaTriggerActivityCodeService

/**
 * The implementation is resolved once, on first use of this object. Every call, including the
 * nullable state from binding, is forwarded unchanged.
 */
object SolraNiaTriggerActivityCodeServiceProxy : ISolraNiaTriggerActivityCodeService {
    private val service = ServiceLocator.loadFirst(
        ISolraNiaTriggerActivityCodeService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaTriggerActivityCodeService"
    )

    override fun bindMaterialTriggerActivityCode(
        triggerActivityCode: String,
        source: String?
    ): TriggerActivityCodeState? = service.bindMaterialTriggerActivityCode(triggerActivityCode, source)

    override fun getTriggerActivityCode(): String? = service.getTriggerActivityCode()

    override fun clearMaterialTriggerActivityCode() = service.clearMaterialTriggerActivityCode()
}
