/*
 * Picks enter and exit animation durations in milliseconds for a model type. The AiKey advanced
 * model reads both from the A/B config's loadingConfig. Every other type, including other advanced
 * keys, gets fixed defaults of 400 ms to enter and 300 ms to exit.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.PPLServiceProxy

internal fun UIState.Normal.ModelType.getEnterDuration(): Long {
    if (this is ModelType.AdvancedModelKey && this.key == PbModelKey.AiKey) {
        return PPLServiceProxy.getABConfig().loadingConfig.enterDuration
    }
    return 400L
}

internal fun UIState.Normal.ModelType.getExitDuration(): Long {
    if (this is ModelType.AdvancedModelKey && this.key == PbModelKey.AiKey) {
        return PPLServiceProxy.getABConfig().loadingConfig.exitDuration
    }
    return 300L
}
