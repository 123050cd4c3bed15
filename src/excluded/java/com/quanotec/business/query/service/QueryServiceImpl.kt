package com.quanotec.business.query.service

import android.os.Bundle
import androidx.annotation.Keep
import com.quanotec.business.query.mainpage.uilayer.QueryMainPageFragment
import com.pribelor.business.ppl.requester.ImageQuestionSSERequester
import com.pribelor.business.ppl.requester.base.BaseSSERequester
import com.pribelor.common.business.solve.QuestionSearchType
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.utils.UniqueIdGenerator
import com.ss.commonbusiness.context.BaseFragment
import app.lifecycle3.ActivityStackManager
import query2.QueryService
import app.queryconfig.QueryConfigStore
import router.RouteBuilder
import router.SchemeRouter

@Keep
class QueryServiceImpl : QueryService {
    /**
     * saveConfig does not clear the snapshot, so a newly saved config only shows up here after
     * invalidateComplianceConfigSnapshot.
     */
    override fun getComplianceConfig(): QueryConfig {
        // 合规配置只解析一次，之后复用快照，直到快照被置空
        val snapshot = QueryConfigStore.configHolder
            ?: QueryConfigStore.ConfigHolder(
                GsonUtils.fromJson(QueryConfigStore.config, QueryConfig::class.java)
            ).also { QueryConfigStore.configHolder = it }
        return snapshot.queryConfig
    }

    /**
     * Parses configJson on every call, so it always reflects the latest saveConfig, unlike
     * getComplianceConfig.
     */
    fun getCurrentConfig(): QueryConfig {
        return GsonUtils.fromJson(QueryConfigStore.config, QueryConfig::class.java)
    }

    override fun openQuestionHistory(questionId: String, textStem: String?) {
        val bundle = Bundle().apply {
            putString("question_id", questionId)
            // The text key is only put when textStem is non-null, so the receiver sees no key
            // rather than a null value.
            textStem?.let {
                putString("key_question_text", textStem)
            }
        }
        SchemeRouter.createRoute(
            ActivityStackManager.getTopValidActivity(),
            "pribelor://thread_solving_page"
        ).apply {
            intent.putExtras(bundle)
            open()
        }
    }

    override fun saveConfig(config: QueryConfig) {
        QueryConfigStore.config = GsonUtils.toJson(config)
    }

    override fun invalidateComplianceConfigSnapshot() {
        QueryConfigStore.configHolder = null
    }

    override fun createQuestion(
        queryText: QueryService.QueryInput,
        questionStartTime: Long,
        routerCustomer: (RouteBuilder.() -> RouteBuilder)?
    ) {
        val requestId = UniqueIdGenerator.generateUniqueId()
        // The requester is registered before the page opens; the bundle carries only its
        // requesterID, not the requester.
        val requester: BaseSSERequester = when (queryText) {
            is QueryService.QueryInput.QueryPresetQuestion -> ImageQuestionSSERequester(
                text = queryText.text,
                presetQuestionKey = queryText.key,
                questionRequesterID = requestId
            )
            is QueryService.QueryInput.QueryText -> ImageQuestionSSERequester(
                text = queryText.text,
                questionRequesterID = requestId
            )
        }.apply {
            register()
        }
        val bundle = Bundle().apply {
            putString("KEY_REQUESTER_ID", requester.requesterID)
            val content = when (queryText) {
                is QueryService.QueryInput.QueryPresetQuestion -> queryText.text
                is QueryService.QueryInput.QueryText -> queryText.text
            }
            putString("key_question_text", content)
            (queryText as? QueryService.QueryInput.QueryPresetQuestion)?.let {
                putString("key_preset_question_key", it.key)
            }
            putString(
                "search_type",
                QuestionSearchType.TEXT.logValue
            )
        }
        val routeBuilder = SchemeRouter.createRoute(
            ActivityStackManager.getTopValidActivity(),
            "pribelor://thread_solving_page"
        ).apply {
            intent.putExtras(bundle)
            // Runs after the extras are set, so it can override them. Its return value is ignored,
            // so it must change the builder in place.
            routerCustomer?.invoke(this)
        }
        routeBuilder.open()
    }

    override fun createQueryMainFragment(): BaseFragment {
        return QueryMainPageFragment()
    }
}
