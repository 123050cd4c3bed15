package com.ss.android.business.homepagev2.mvi

import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import app.debug2.DebugServiceProxy
import homepage.config.HomePageConfigProxy

/**
 * Decides which input mode the home ask entrance should use, from the remote
 * config, the AI tutor home package, the debug override and the fixed tabs experiment.
 */
internal class ResolveHomeAskInputDecision : () -> HomeAskInputDecision {
    /**
     * All inputs are read again on every call. A missing config snapshot gives null isShowAsk,
     * which the resolver treats differently from false.
     */
    override fun invoke(): HomeAskInputDecision {
        return HomeAskInputDecisionResolver.resolve(
            isShowAsk = HomePageConfigProxy.instance.getHomePageConfigSnapshot()?.isShowAsk,
            homePackage = ElsaZoTutorServiceProxy.getAiTutorHomePackage(),
            forceCommonInput = DebugServiceProxy.instance.forceHomeAskCommonInput,
            fixedTabsEnabled = readFixedHomeEligibility(),
        )
    }
}
