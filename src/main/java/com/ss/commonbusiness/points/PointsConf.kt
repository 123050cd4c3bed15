package com.ss.commonbusiness.points

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @Description 积分信息配置
 */
@Keep
data class PointsConf(
    @SerializedName("isSwitch") val isSwitch: Boolean,
    @SerializedName("exchangeCostCoins") val exchangeCostCoins: Int,
    @SerializedName("askQuestionCostPoints") val askQuestionCostPoints: Int,  //提问消耗积分
    @SerializedName("weekExchangeTicketLimit") val weekExchangeTicketLimit: Int, // 每周兑换次数
    @SerializedName("answerGiftSwitch") val answerGiftSwitch: Boolean,
    @SerializedName("answerGiftUrl") val answerGiftUrl: String?,
    /* 积分广告相关字段*/
    @SerializedName("aDPointsNum") val aDPointsNum: Int,// 广告获取积分数量
    @SerializedName("aDCrowdUnlockPoint") val aDCrowdUnlockPoint: Int,
    @SerializedName("aDCommunityPostPoint") val aDCommunityPostPoint: Int
)
