/*
 * Kinds of chat network request; ChatNetManager logs a value's ordinal as the "type" of
 * chat_request_result events, so reordering entries changes logged values.
 */
package com.pribelor.business.solving.chat.legacy.model

enum class ChatNetType {
    none,           // 无任何类型
    ocrRight,       // ocr结果正确
    orcWrong,       // ocr结果错误
    gradle,
    saveuserInfo,
    invitateTask,
    invitateTaskSuccessReport, // 激励任务成功上报
    invitateTaskHideReport, // 激励任务隐藏上报
    feedback,       // 反馈
    editOcrDone,
    pollingMsg
}
