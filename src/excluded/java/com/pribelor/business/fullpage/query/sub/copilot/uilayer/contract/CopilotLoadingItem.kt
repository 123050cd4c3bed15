/*
 * Models the rows of the copilot loading panel as a sealed set of data classes that share a title,
 * an ItemStatus, a Lottie ring choice and a LoadingItemKey. Each variant fixes its own key in its
 * body, so callers never supply one. PlainLoadingItem marks the rows that hold only the shared
 * fields, while the others also carry an analysis result or a list of content.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource
import com.ss.android.service.idladdtionaldef.QuerySource
import app.dispatch.ViewAction
import ui.spec.ImageSpec

sealed interface CopilotLoadingItem {
    val title: String
    val status: ItemStatus
    val key: LoadingItemKey
    val loadingRingLottieRes: LoadingRingLottieRes

    /**
     * Implemented by Understanding, AnswerForYou, CheckingTheResult and ReviewAnswer, the four
     * variants that add no fields beyond the shared ones.
     */
    sealed interface PlainLoadingItem : CopilotLoadingItem

    data class Understanding(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : PlainLoadingItem {
        /**
         * Declared in the body rather than the constructor, so the key is left out of equals,
         * hashCode, copy and toString.
         */
        override val key: LoadingItemKey = LoadingItemKey.Understanding
    }

    /**
     * The content is nullable, so an Analysis row can be built before any ContentResult exists.
     */
    data class Analysis(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val content: LoadingDataSource.LoadingResult.ContentResult?,
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.Analysis
    }

    data class AnswerForYou(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : PlainLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.AnswerForYou
    }

    //Pro
    data class ProAnswerForYou(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val contentList: List<String>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.ProAnswerForYou
    }

    data class Reflecting(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val isStage2: Boolean,
        val contentList: List<String>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.Reflecting
    }

    data class SearchingSource(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val contentList: List<Source>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.SearchingSource

        /**
         * Each source entry carries its own click action and icon, so each row entry can act and
         * render on its own.
         */
        data class Source(
            val name: String,
            val clickAction: ViewAction,
            val icon: ImageSpec,
            val sourceType: QuerySource.Type,
            val sourceId: String,
            val needBorderRound: Boolean
        )
    }

    data class CheckingTheResult(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : PlainLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.CheckingTheResult
    }

    data class ReviewAnswer(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : PlainLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.ReviewAnswer
    }

    /**
     * Declaration order sets each constant's ordinal, so reordering the constants changes their
     * ordinal and compareTo results.
     */
    enum class ItemStatus {
        INIT,//初始态
        LOADING,//加载中
        SHOW_CONTENT,
        FINISH//加载完成
    }

    @Suppress("unused")
    enum class LoadingRingLottieRes(val res: String) {
        NORMAL("copilot/loadingring.json"),
        PRO("copilot/loadingring_pro.json")
    }
}
