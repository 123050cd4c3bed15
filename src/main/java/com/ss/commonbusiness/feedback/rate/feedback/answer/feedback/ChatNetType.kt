package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

/**
 * Renaming or reordering constants changes their name() or ordinal values.
 */
enum class ChatNetType {
    none, // 初始化
    ocrRight,//识别正确
    orcWrong,//识别错误
    gradle,// 打分
    saveuserInfo, //保存用户信息
    invitateTask,//邀请任务
    invitateTaskSuccessReport,//邀请任务成功上报
    invitateTaskHideReport,//邀请任务隐藏上报
    feedback,//反馈
    editOcrDone,//编辑ocr完成提交
    pollingMsg // 轮询消息类型
}
