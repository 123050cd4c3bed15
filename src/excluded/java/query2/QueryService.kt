package query2

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import com.ss.commonbusiness.context.BaseFragment
import router.RouteBuilder

/**
 * Query feature entry points; callers reach an implementation through QueryServiceProxy.
 */
interface QueryService {
    fun createQueryMainFragment(): BaseFragment?

    fun getComplianceConfig(): QueryConfig?
    fun saveConfig(config: QueryConfig)
    fun invalidateComplianceConfigSnapshot()

    fun openQuestionHistory(questionId: String, source: String?)

    fun createQuestion(
        queryText: QueryInput,
        convertId: Long,
        attachBundle: (RouteBuilder.() -> RouteBuilder)?,
    )

    /**
     * Input for createQuestion: free text, or a preset question carrying its own key alongside the
     * display text.
     */
    sealed interface QueryInput {
        data class QueryText(val text: String) : QueryInput
        data class QueryPresetQuestion(val key: String, val text: String) : QueryInput
    }
}
