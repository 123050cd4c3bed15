/*
 * Data for one step row in a chat answer: step content and name, display options, left and right
 * styles, the flow step, the AI tag result and the critical type. It also carries an expandable
 * flag and an ordered map of levels. PRESENTER_CREATOR tells the list framework which layout to
 * inflate and which holder binds the item. levelString flattens the level map for display or
 * comparison.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.FlowStep
import com.welsato.h.model_question.proto.MODEL_QUESTION.TagAIResult
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.solving.resources.main.R
import app.business.solving.chat.legacy.item.holder.BaseStepItem
import app.business.solving.chat.legacy.item.holder.ChatAnswerDetailStepViewHolder
import app.common.ui.list.base.holder.BaseViewHolder

class ChatAnswerDetailStepViewItem(
    var questionId: String,
    var index: Int,
    var content: String?,
    var contentName: String?,
    var isStepNameShow: Boolean?,
    var chatImage: Image?,
    var leftStyle: ChatAnswerLeftThemeType,
    var rightStyle: ChatAnswerRightThemeType,
    var flowStep: FlowStep?,
    var canExpande: Boolean,     // 表示是否可以展开
    var level: LinkedHashMap<String, Int>,  // 层级的关系
    var aiTagAIResult: TagAIResult,
    var criticalType: ChatAnswerCriticalType
) : BaseStepItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatAnswerDetailStepViewItem> =
            object : AllPresenterCreator<ChatAnswerDetailStepViewItem> {
                override fun create(view: View): BaseViewHolder<ChatAnswerDetailStepViewItem> {
                    return ChatAnswerDetailStepViewHolder(view)
                }

                override fun layoutId(): Int {
                    return R.layout.chat_answer_detail_step_item
                }
            }
    }

    /**
     * Gathers the map's values in insertion order and formats them as a list. For example, {"a"=1,
     * "b"=2} gives "[1, 2]", and an empty map gives "[]".
     */
    val levelString: String
        get() = level?.let {
            ArrayList<Int>().apply {
                it.entries.forEach { i -> add(i.value) }
            }.toString()
        } ?: ""

    /**
     * Matches only another ChatAnswerDetailStepViewItem that equals reports as equal; it returns
     * false for null or any other type.
     */
    override fun isSameItem(o: Any?): Boolean {
        return (o as? ChatAnswerDetailStepViewItem)?.equals(this) ?: false
    }
}
