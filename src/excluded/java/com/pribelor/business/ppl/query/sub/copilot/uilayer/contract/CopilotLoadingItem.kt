/*
 * Models each row of a copilot loading list as immutable data. Every row has a fixed key, a title,
 * an ItemStatus and a choice of loading-ring animation. Four steps carry no payload and share the
 * sealed LoadingItemBase. The searching, reflecting, pro-answer and analysis steps implement
 * CopilotLoadingItem directly and add their own content. As data classes, items compare by their
 * constructor values, so a status change produces a new, unequal instance.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.pribelor.business.ppl.query.sub.copilot.domainlayer.LoadingDataSource
import com.ss.android.service.idladdtionaldef.QuerySource
import app.dispatch.ViewAction
import ui.spec.ImageSpec

interface CopilotLoadingItem {
    val key: LoadingItemKey
    val title: String
    val status: ItemStatus
    val loadingRingLottieRes : LoadingRingLottieRes

    /**
     * Kotlin enums order their ordinals by declaration, so comparisons run INIT < LOADING <
     * SHOW_CONTENT < FINISH.
     */
    enum class ItemStatus {
        INIT,
        LOADING,
        SHOW_CONTENT,
        FINISH
    }

    /**
     * Each constant holds the asset path of a Lottie JSON animation, and NORMAL and PRO differ
     * only in that path.
     */
    enum class LoadingRingLottieRes(val res: String) {
        NORMAL("copilot/loadingring.json"),
        PRO("copilot/loadingring_pro.json");
    }

    /**
     * Because this interface is sealed, a when over LoadingItemBase can cover the four step types
     * declared here without an else branch.
     */
    sealed interface LoadingItemBase: CopilotLoadingItem

    data class Understanding(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : LoadingItemBase {
        /**
         * The key is declared in the class body, so it is left out of equals, hashCode, toString
         * and copy; the same holds in every item class below.
         */
        override val key: LoadingItemKey = LoadingItemKey.Understanding

    }

    data class AnswerForYou(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : LoadingItemBase {
        override val key: LoadingItemKey = LoadingItemKey.AnswerForYou

    }

    data class ReviewAnswer(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : LoadingItemBase {
        override val key: LoadingItemKey = LoadingItemKey.ReviewAnswer
    }

    data class CheckingTheResult(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes
    ) : LoadingItemBase {
        override val key: LoadingItemKey = LoadingItemKey.CheckingTheResult
    }

    /**
     * This item is not a LoadingItemBase, so code that matches on the sealed type never receives
     * it.
     */
    data class SearchingSource(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val contentList: List<Source>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.SearchingSource

        data class Source(
            val name: String,
            val clickAction: ViewAction,
            val icon: ImageSpec,
            val sourceType: QuerySource.Type,
            val sourceId: String,
            val needBorderRound: Boolean
        )
    }

    /**
     * Both isStage2 and contentList take part in equals, so a change to either gives an item that
     * is unequal to the old one.
     */
    data class Reflecting(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val isStage2: Boolean,
        val contentList: List<String>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.Reflecting
    }

    data class ProAnswerForYou(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val contentList: List<String>
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.ProAnswerForYou

    }

    /**
     * The content is nullable, so an Analysis item can exist before any LoadingParams are set.
     */
    data class Analysis(
        override val title: String,
        override val status: ItemStatus,
        override val loadingRingLottieRes: LoadingRingLottieRes,
        val content: LoadingDataSource.LoadingState.LoadingParams?
    ) : CopilotLoadingItem {
        override val key: LoadingItemKey = LoadingItemKey.Analysis
    }
}
