/*
 * Yields the action from agentLearning.captureSuccess() on every invoke, calling it afresh each
 * time, the same as EntryCaptureSuccessProvider.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.ss.android.service.homepage.HomePersonalAgentLearning

/**
 * Real captureSuccess provider. Delegates to [HomePersonalAgentLearning.captureSuccess].
 */
internal class RealCaptureSuccessProvider(
    private val agentLearning: HomePersonalAgentLearning,
) : () -> () -> Unit {
    override fun invoke(): () -> Unit = agentLearning.captureSuccess()
}
