/*
 * Chooses the chat input style: when the frozen-style experiment is enabled it replaces whatever
 * style the caller configured with ENHANCED_LIGHT, and otherwise it returns the configured style
 * as is.
 */
package com.pribelor.common.business.chatinput.core

import abconfig.AbConfigStoreFourth
import com.pribelor.common.business.chatinput.model.ChatInputStyle
import java.util.Collections
import java.util.WeakHashMap

object ChatInputStyleController {
    private val registeredControllers = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    /**
     * Constructing the wrapper does not read the experiment; only resolveStyle invokes the
     * provider.
     */
    private val frozenStyleResolver = CachedExperimentFlag {
        AbConfigStoreFourth.frozenStyleExperiment.isEnabled()
    }

    fun resolveStyle(configuredStyle: ChatInputStyle): ChatInputStyle {
        // The experiment is read once and the result is reused afterwards
        val isFrozen = frozenStyleResolver.cachedValue
            ?: frozenStyleResolver.experimentEnabledProvider().also { frozenStyleResolver.cachedValue = it }
        return if (isFrozen) {
            ChatInputStyle.ENHANCED_LIGHT
        } else {
            configuredStyle
        }
    }

}
