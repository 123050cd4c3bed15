package com.ss.android.business.message

/**
 * Values are matched against notice.type to choose each message's icon and text.
 */
enum class SystemMessageType(val value:Int){
    /*问题过期*/
    POST_EXPIRED(11),
    /*问题留言举报成功*/
    POST_REPORT_SUCCESS(12),
    /*留言举报成功*/
    COMMENT_REPORT_SUCCESS(13),
    /*系统发放金币*/
    COIN_GAIN(14),
    /*金币过期*/
    COIN_EXPIRED(15),
    /*问题涉嫌违规*/
    POST_AGAINST_RULE(16),
    /*最佳留言剔除*/
    BEST_ANSWER_REPORT_SUCCESS(17),
    /*勋章获得*/
    BADGE_GET(18),
}
