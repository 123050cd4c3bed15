/*
 * Holds one sandbox DFID check result, serialized by Gson under the snake_case names below;
 * statusCode defaults to 0 and content to an empty insertion-ordered map.
 */
package com.bytedance.privacy.debug.sandbox

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class DfidCheckRecord(
    // DFID（沙箱Id）
    @SerializedName("dfid") val dfid: String,
    // 沙箱保护内容
    @SerializedName("channel") val channel: RecordChannel,
    // 校验结果
    @SerializedName("status") val status: RecordStatus,
    // 沙箱保护网络请求状态码（网络沙箱使用）
    @SerializedName("status_code") val statusCode: Int = 0,
    // 详情
    @SerializedName("content") val content: LinkedHashMap<String, String> = linkedMapOf()
) {
    /**
     * 沙箱保护的内容是否通过网络收集
     */
    fun isNetworkChannel(): Boolean {
        // Only the two network channels count here, so SYSTEM_API and THIRD_PARTY_SDK_API records
        // fall on the API side of every filter.
        return channel == RecordChannel.AG_NETWORK || channel == RecordChannel.THIRD_PARTY_NETWORK
    }
}
