/*
 * Implements the shared AI service interface by forwarding each call to the manager singleton.
 * askQuestion instead calls askGauthAI with the caller's coroutine scope and returns its Int
 * result.
 */
package com.pribelor.business.gauth_ai

import app.common.base.service.gauthai.IGauthAIService
import app.gauth.ai.core.GauthAIManager
import app.gauth.ai.core.askGauthAI
import com.welsato.h.model_comm.proto.Model_Common
import kotlinx.coroutines.CoroutineScope

class GauthAIServiceImpl : IGauthAIService {
    override fun isEnabled(): Boolean {
        return GauthAIManager.instance.isEnabled()
    }

    override fun getQuota(): Int {
        return GauthAIManager.instance.getQuota()
    }

    override suspend fun askQuestion(text: String, image: Model_Common.Image, f: CoroutineScope): Int {
      return askGauthAI(text, image, f)
    }

    override fun refresh() {
        GauthAIManager.instance.refresh()
    }

}
