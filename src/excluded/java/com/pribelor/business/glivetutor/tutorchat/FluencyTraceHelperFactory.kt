/*
 * Exposes, as a function of a view and a scene name, creation of a FluencyTraceHelper from the
 * view's lynxContext.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.fluency.FluencyTraceHelper

private object FluencyTraceHelperFactory : (LynxView, String) -> FluencyTraceHelper {
    override fun invoke(view: LynxView, scene: String): FluencyTraceHelper {
        return FluencyTraceHelper(view.lynxContext)
    }
}
