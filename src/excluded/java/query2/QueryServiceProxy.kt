package query2

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import com.ss.commonbusiness.context.BaseFragment
import router.RouteBuilder
import app.servicelocator.ServiceLocator

/**
 * Forwards every call unchanged to the implementation the service locator returns, and adds no
 * logic of its own.
 */
object QueryServiceProxy : QueryService {
    /** Callers also reach the object as QueryServiceProxy.instance. */
    val instance: QueryServiceProxy
        get() = this

    /**
     * Resolved once when the object is first initialized; every later call reuses this same
     * delegate.
     */
    val delegate: QueryService =
        ServiceLocator.loadFirst(QueryService::class.java, "com/ss/android/service/query/IQueryService")

    override fun createQueryMainFragment(): BaseFragment? = delegate.createQueryMainFragment()

    override fun getComplianceConfig(): QueryConfig? = delegate.getComplianceConfig()

    override fun saveConfig(config: QueryConfig) {
        delegate.saveConfig(config)
    }

    override fun invalidateComplianceConfigSnapshot() {
        delegate.invalidateComplianceConfigSnapshot()
    }

    override fun openQuestionHistory(questionId: String, source: String?) {
        delegate.openQuestionHistory(questionId, source)
    }

    override fun createQuestion(
        queryText: QueryService.QueryInput,
        convertId: Long,
        attachBundle: (RouteBuilder.() -> RouteBuilder)?,
    ) {
        delegate.createQuestion(queryText, convertId, attachBundle)
    }
}
