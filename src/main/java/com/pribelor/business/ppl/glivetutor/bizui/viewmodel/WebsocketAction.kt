package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

/**
 * 长连下发的事件
 */
@Keep
enum class WebsocketAction {

    /**
     * 黑板数据
     */
    BLACKBOARD,

    /**
     * 字幕数据
     */
    SUBTITLE,

    /**
     * AI 回复开始
     */
    AI_ANSWER_START,

    /**
     * AI 回复结束
     */
    AI_ANSWER_END,

    /**
     * 有效点击
     */
    VALID_CLICK,
}
