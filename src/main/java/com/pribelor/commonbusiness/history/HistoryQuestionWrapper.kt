/*
 * Wraps one QuestionAggregation from the history scan in a serializable HistoryItem card model.
 * fromAggregation copies the proto fields and derives itemId and questionType. The rest of the
 * class reads those fields to choose the stem to show, whether a re-ask countdown applies, which
 * refund label fits and what to log. Page items and items in the concurrent Cymemex presentation
 * take their own paths, and the latter never report a countdown or a public refund type. Every
 * field is a mutable var with a default, so a wrapper from the no-arg constructor holds empty
 * values until it is filled.
 */
package com.pribelor.commonbusiness.history

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.OcrTextType
import com.welsato.h.model_question.proto.MODEL_QUESTION.RefundInfo
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusFormat
import com.welsato.h.question.proto.PB_QUESTION.HistoryItemType
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregationMarkInfo
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.commonbusiness.context.track.SolvingPageType
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HistoryQuestionWrapper : Serializable, HistoryItem {
    /**
     * Unread only when statusFormat exists and its isUpdated flag is true; a null statusFormat
     * counts as read.
     */
    override fun isUnread(): Boolean = statusFormat?.isUpdated == true

    override fun getItemId(): String = itemId

    override fun getStatusFormat(): StatusFormat? = statusFormat

    override fun getUpdateTime(): Long = updateTime

    override fun getTime(): String = HistoryItem.HistoryItemDateUtil.formatUpdateDate(this)

    companion object {
        fun fromAggregation(other: QuestionAggregation): HistoryQuestionWrapper {
            return HistoryQuestionWrapper().apply {
                // historyItemType and pageId must be set before itemId, because the itemId choice
                // reads isPageHistoryItem and pageId from this object.
                historyItemType = other.historyItemType
                pageId = other.pageID
                // A page item with pageID 42 gets itemId "42"; a page item with pageID 0, or any
                // non-page item, falls back to questionID.
                itemId = (
                    if (isPageHistoryItem && pageId > 0L) {
                        pageId
                    } else {
                        other.questionID
                    }
                    ).toString()
                coverImage = other.coverImage
                statusFormat = other.statusFormat
                updateTime = other.updateTime
                markInfoList = other.markInfoList
                deletable = other.deletable
                jumpUrl = other.jumpUrl
                solutionId = other.solutionID
                refundList = other.refundInfoList
                containSolutionTypeList = other.containSolutionTypeList
                coverImageList = other.coverImageList
                isGauthaiProPack = other.isGauthaiProPack
                // sceneType 1 maps to SEARCH and 4 maps to REVIEW; every other value, including 0,
                // gives QUESTION.
                questionType = when (other.sceneType) {
                    1 -> QuestionType.SEARCH
                    4 -> QuestionType.REVIEW
                    else -> QuestionType.QUESTION
                }
                stemText = other.stemText ?: ""
                ocrTextType = other.ocrTextType
            }
        }
    }

    /**
     * Holds the raw int value, not the enum, and isPageHistoryItem compares it with
     * HISTORY_ITEM_TYPE_PAGE.value.
     */
    var historyItemType = HistoryItemType.HISTORY_ITEM_TYPE_UNKNOWN.value
    var pageId = 0L
    @JvmField
    var itemId = ""
    var chatID = 0L
    var solutionId = 0L
    var coverImage: Image? = null
    var coverImageList: List<Image>? = null
    @JvmField
    var statusFormat: StatusFormat? = null
    @JvmField
    var updateTime = 0L
    @JvmField
    var stemText = ""
    @JvmField
    var ocrTextType = 0
    var markInfoList: List<QuestionAggregationMarkInfo>? = null
    var refundList: List<RefundInfo>? = null
    var containSolutionTypeList: List<Int>? = null
    var deletable = true
    var questionType = QuestionType.QUESTION
    var jumpUrl: String? = null
    var isGauthaiProPack = false

    val questionIdString: String
        get() = if (itemId == "") "" else itemId

    /**
     * A solutionId of 0 yields an empty string; 123 yields "123".
     */
    val solutionIdString: String
        get() = if (solutionId == 0L) "" else solutionId.toString()

    /**
     * Checks in a fixed priority, so a positive refund with priceUnitType 1 beats one with 0,
     * which beats one with 4. Entries with refundNum of 0 or less are ignored, and a null or empty
     * list gives null. For example, entries (0, 2) and (1, 1) give POINT.
     */
    private fun resolvedRefundType(): RefundType? {
        return when {
            refundList?.any {
                it.priceUnitType == 1 && it.refundNum > 0
            } == true -> RefundType.POINT

            refundList?.any {
                it.priceUnitType == 0 && it.refundNum > 0
            } == true -> RefundType.TICKET

            refundList?.any {
                it.priceUnitType == 4 && it.refundNum > 0
            } == true -> RefundType.EQUITY_PKG

            else -> null
        }
    }

    /**
     * True only for non-page items flagged isGauthaiProPack whose containSolutionTypeList contains
     * 3; a null list gives false.
     */
    private fun usesConcurrentCymemexPresentation(): Boolean {
        return !isPageHistoryItem &&
            isGauthaiProPack &&
            containSolutionTypeList?.contains(3) == true
    }

    /**
     * Only OTT_Input shows stemText. Any other lookup result shows the cover image, which may
     * itself be null.
     */
    val stem: Stem
        get() = when (OcrTextType.findByValue(ocrTextType)) {
            OcrTextType.OTT_Input -> Stem.TextStem(stemText)
            else -> {
                Stem.ImageStem(coverImage)
            }
        }

    @Throws(JSONException::class)
    fun imageJson(): JSONObject {
        val image = coverImage
        val json = JSONObject()
        json.put("width", image?.width)
        json.put("height", image?.height)
        json.put("uri", image?.uri.toString())
        val templatesJson = JSONObject()
        image?.templates?.forEach { templatesJson.put(it.key, it.value) }
        json.put("templates", templatesJson)
        val urlListJson = JSONArray()
        image?.urlList?.forEach { urlListJson.put(it) }
        json.put("urlList", urlListJson)
        return json
    }

    fun toLogMap(): HashMap<String, Any?> {

        return hashMapOf(
            "question_id" to this.itemId,
            "card_type" to this.statusFormat?.exampleTag,
            "item_type" to "question_card",
            "solving_by" to SolvingPageType.MACHINE.value,
            "is_solving" to (this.statusFormat?.statusType == 3),
            // 卡片上有红点则表示未读，is_read 取应当是反过来
            "is_read" to (!this.isUnread()),
            "solution_id" to this.solutionId.toString(),
            "button_type" to "question_card"
        )
    }
    val isPageHistoryItem: Boolean
        get() = historyItemType == HistoryItemType.HISTORY_ITEM_TYPE_PAGE.value

    /**
     * Concurrent Cymemex items never show it. Otherwise statusType must be 15, and statusEndTime,
     * compared in seconds with server time, must still lie in the future.
     */
    fun needShowReAskCountDown(): Boolean {
        if (usesConcurrentCymemexPresentation()) {
            return false
        }
        val status = statusFormat
        return status != null &&
            status.statusType == 15 &&
            status.statusEndTime > ServerTimeClock.getCurrentTimeSeconds()
    }

    /**
     * Suppressed for concurrent Cymemex items, while shouldShowRestoredUseLabel below uses the
     * unsuppressed result.
     */
    fun refundType(): RefundType? {
        if (usesConcurrentCymemexPresentation()) {
            return null
        }
        return resolvedRefundType()
    }

    fun shouldShowRestoredUseLabel(experimentEnabled: Boolean): Boolean {
        // TICKET or null gives false even when the experiment is on.
        return experimentEnabled && resolvedRefundType() in setOf(RefundType.POINT, RefundType.EQUITY_PKG)
    }

    override fun statusText(): String {
        return statusFormat?.exampleTag ?: ""
    }

    /**
     * ImageStem or TextStem, chosen by the stem getter from ocrTextType.
     */
    sealed interface Stem {
        class ImageStem(@JvmField val image: Image?) : Stem
        class TextStem(@JvmField val text: String) : Stem
    }

    enum class QuestionType {
        QUESTION,
        SEARCH,
        REVIEW,
    }

}
