package com.pribelor.business.glivetutor.bizui

/**
 * Of these, only OTHER is described as meeting the rating popup conditions.
 */
enum class RateDialogType {

    // 不显示
    NOT_SHOW,

    // 课程未进入答疑环节，短时长课程,不满足弹出点赞弹窗条件
    SHORT_DURATION,

    // 课程进入答疑环节，退出方式为“round ending”
    ROUND_END,

    // 其他：满足弹出弹窗条件
    OTHER

}
