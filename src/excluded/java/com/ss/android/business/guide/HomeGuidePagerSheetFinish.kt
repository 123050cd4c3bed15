/*
 * This class is itself a () -> Unit, so it can be passed as a plain callback. It reads the adapter
 * and the reason from shared state when it runs, not when it is built.
 */
package com.ss.android.business.guide

import androidx.compose.runtime.MutableState
import com.ss.android.service.guide.CandidateSnapshot

/**
 * 弹层关闭时：销毁 PagerAdapter，再上报 [onFinished]（无关闭原因时使用 Unknown）。
 */
internal class HomeGuidePagerSheetFinish(
    private val onFinished: (CandidateSnapshot) -> Unit,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val finishReason: MutableState<CandidateSnapshot?>,
) : () -> Unit {
    override fun invoke() {
        val adapter = readPagerAdapter(pagerAdapter)
        adapter?.destroyAll()
        onFinished(readFinishReason(finishReason) ?: CandidateSnapshot.Unknown)
    }
}
