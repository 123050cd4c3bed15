/*
 * Holds the state of one step row in the answer-detail flow and renders it through
 * ChatAnswerDetailStepViewHolder. The state covers the step's index, texts, image, left and right
 * styles, expand state and a map of level values. Most fields are vars, so expanded or selected
 * can be changed in place on an existing item. getLevelText turns the level map into a display
 * string.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.FlowStep
import com.welsato.h.model_question.proto.MODEL_QUESTION.TagAIResult
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailStepViewHolder
import app.business.module.solution.main.chat.detail.item.ChatCriticalType
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.business.module.solution.main.chat.detail.item.ChatLeftStyle
import app.business.module.solution.main.chat.detail.item.ChatRightStyle
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

import java.util.LinkedHashMap

/**
 * selected is a nullable Boolean, so it has three states: true, false or unset. level is a
 * LinkedHashMap, which keeps insertion order, and getLevelText depends on that order.
 */
class ChatAnswerDetailStepViewItem(
    var questionId: String,
    var stepIndex: Int,
    var title: String?,
    var subtitle: String?,
    var selected: Boolean?,
    var image: Image?,
    var leftStyle: ChatLeftStyle, //左部分的样式
    var rightStyle: ChatRightStyle, //右部分的样式
    var step: FlowStep?,
    var expanded: Boolean,
    var level: LinkedHashMap<String, Int>,
    aiTagAIResult: TagAIResult,
    var criticalType: ChatCriticalType
) : ChatDetailViewItem()  {

    /**
     * Lists the map's values in insertion order and formats them with List.toString; keys are
     * dropped. For example, level {"a"=2, "b"=5} gives "[2, 5]", and an empty map gives "[]".
     */
    fun getLevelText():String {
        return level?.let {
            val array = level.map { it.value }
            return array.toString()
        } ?: ""
    }

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailStepViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_step_item
            override fun create(view: View): ItemPresenter<ChatAnswerDetailStepViewItem> = ChatAnswerDetailStepViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailStepViewItem) == this
    }
}
