/*
 * Builds the popup_input log line only when invoked, as a () -> String. The round is logged as the
 * token's hashCode, or null when there is no token. fromPurchase only tells whether
 * purchasedPoints is non-null.
 */
package com.pribelor.business.concurrent_solving.interaction

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp

/**
 * 职责：延迟构造 EquityTiming 的 popup 输入摘要日志。
 * 输入：目标页面、轮次 token、余额积分、接问价格、可选购入积分与权益快照。
 * 输出：`stage=popup_input` 文本。
 * 边界：不读取时钟、不启动 Trace。
 */
private class EquityTimingLogMessage(
    private val targetPageId: String,
    private val returnToken: String?,
    private val remainPoints: Long,
    private val askTutorPointCost: Long,
    private val purchasedPoints: Long?,
    private val equityInfo: GetUserEquitySummaryV3Resp?,
) : () -> String {

    /**
     * Each call rebuilds the string. snapshotPoints prints null when equityInfo is null.
     */
    override fun invoke(): String {
        return "EquityTiming stage=popup_input " +
            "page=$targetPageId " +
            "round=${returnToken?.hashCode()} " +
            "balancePoint=$remainPoints " +
            "costPoint=$askTutorPointCost " +
            "fromPurchase=${purchasedPoints != null} " +
            "snapshotPoints=${equityInfo?.remainPoints}"
    }
}
