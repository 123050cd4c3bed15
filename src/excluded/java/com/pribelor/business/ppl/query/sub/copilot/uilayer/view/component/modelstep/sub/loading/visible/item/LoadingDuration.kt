/*
 * Gives the loading duration for a model-key state: the AB-config animation duration for an
 * expandable stage state keyed GauthAiKey, and a fixed 300 for every other state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.PPLServiceProxy

val UIState.Normal.ModelKeyState.loadingDuration: Long
    get() {
        if (this is UIState.Normal.ModelKeyState.ExpandableStageContentState &&
            this.key == PbModelKey.GauthAiKey
        ) {
            return PPLServiceProxy.getABConfig().animationConfig.duration
        }
        return 300L
    }
