/*
 * Holds one playback's timing values in milliseconds and a first-play flag, and shows them as one
 * toast line when invoked.
 */
package com.bytedance.ehi.common.audio_record

import app.toast.ToastManager

/**
 * 显示播放耗时数据的 Toast
 */
private class CostToastCallback(
    private val cost: Long,
    private val prepareCost: Long,
    private val focusCost: Long,
    private val startCost: Long,
    private val isFirstPlay: Boolean,
) : () -> Unit {
    override fun invoke() {
        ToastManager.ToastBuilder().showCommon(
            "cost:${cost}ms prep:${prepareCost}ms focus:${focusCost}ms start:${startCost}ms first:$isFirstPlay"
        )
    }
}
