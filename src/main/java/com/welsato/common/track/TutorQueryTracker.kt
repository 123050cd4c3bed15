/*
 * Builds the tutor_query_submit event from a submitted question and sends it through
 * CommonEventTracker. Nothing is sent when the image count is negative or when there are neither
 * images nor non-blank text.
 */
package com.welsato.common.track

import track.EventSink

object TutorQueryTracker {
    const val DEFAULT_VALUE = 0

    /**
     * 上报提问提交埋点
     *
     * @param imageCnt 题目图片数量
     * @param queryText 文本内容
     * @param isHasVoiceContent 是否含有语音输入 1为true
     */
    @JvmStatic
    fun reportTutorQuery(
        tracker: EventSink,
        queryText: String?,
        imageCnt: Int,
        isHasVoiceContent: Int
    ) {
        // 过滤非法数量
        if (imageCnt < 0) return

        val trimmedText = queryText?.trim() ?: ""
        val hasText = trimmedText.isNotEmpty()

        // 计算内容类型
        val contentType = when {
            // Blank text with 2 images gives "image_only", and "hi" with 0 images gives
            // "text_only".
            hasText && imageCnt > 0 -> "image_and_text"
            imageCnt > 0 -> "image_only"
            trimmedText.isNotEmpty() -> "text_only"
            else -> return // 无有效内容，直接返回
        }
        // Any voice flag other than 1 is sent as 0.
        val params = mutableMapOf(
            "content_type" to contentType,
            "image_cnt" to imageCnt,
            "entry_source" to "manual_input",
            "is_have_voice_content" to if (isHasVoiceContent == 1) 1 else 0
        )
        // query_text is sent only when the trimmed text is non-empty.
        if (trimmedText.isNotEmpty()) {
            params["query_text"] = trimmedText
        }

        CommonEventTracker.logEvent(
            tracker,
            logName = "tutor_query_submit",
            pageName = "dialogue_tools",
            eventParams = params
        )
    }
}
