/*
 * Supplies the action returned by agentLearning.captureSuccess() whenever invoked.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.ss.android.service.homepage.HomePersonalAgentLearning

/**
 * captureSuccess provider — delegates to [HomePersonalAgentLearning].
 */
internal class EntryCaptureSuccessProvider(
    private val agentLearning: HomePersonalAgentLearning,
) : () -> () -> Unit {
    /**
     * captureSuccess is called again on every invoke; nothing is cached.
     */
    override fun invoke(): () -> Unit = agentLearning.captureSuccess()
}
