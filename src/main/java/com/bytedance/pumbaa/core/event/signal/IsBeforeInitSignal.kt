/*
 * Returns true while RuleEngineService reports that it is not yet activated.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pns.engine.RuleEngineService

internal object IsBeforeInitSignal : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !RuleEngineService.isActivated()
    }

}
