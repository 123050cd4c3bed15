/*
 * Supplies a model switch config whose type getter returns V0 on every read.
 */
package com.ss.android.service.ppl

import org.jetbrains.annotations.NotNull

class SwitchModelConfigImpl : PPLABConfig.ISwitchModelConfig {
    override val type: PPLABConfig.ISwitchModelConfig.SwitchModelType
        @NotNull get() {
            return PPLABConfig.ISwitchModelConfig.SwitchModelType.V0
        }
}
