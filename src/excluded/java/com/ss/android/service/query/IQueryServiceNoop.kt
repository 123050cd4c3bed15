package com.ss.android.service.query

import androidx.annotation.Keep
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.commonbusiness.context.BaseFragment
import router.RouteBuilder
import query2.QueryService

/**
 * No-op QueryService. Every action does nothing, and every getter returns null, so callers must
 * handle a null config and a null fragment.
 */
@Keep
class IQueryServiceNoop : QueryService {
    /**
     * This is not an override, and it always returns null, as getComplianceConfig does.
     */
    fun getCurrentConfig(): PB_EI_H_TOOLS.QueryConfig? {
        return null
    }

    override fun openQuestionHistory(
        questionId: String,
        textStem: String?
    ) {
    }

    override fun createQuestion(
        queryText: QueryService.QueryInput,
        questionStartTime: Long,
        routerCustomer: ((RouteBuilder) -> (RouteBuilder))?
    ) {

    }

    override fun createQueryMainFragment(): BaseFragment? {
        return null
    }

    override fun getComplianceConfig(): PB_EI_H_TOOLS.QueryConfig? {
        return null
    }

    override fun saveConfig(config: PB_EI_H_TOOLS.QueryConfig) {

    }

    override fun invalidateComplianceConfigSnapshot() {
    }

}
