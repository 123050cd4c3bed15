/*
 * Supplies a handwriting solution config whose type getter returns V0 on every read.
 */
package com.ss.android.service.ppl

import org.jetbrains.annotations.NotNull

class HandWritingSolutionConfigImpl : PPLABConfig.IHandWritingSolutionConfig {
    override val type: PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType
        @NotNull get() {
            return PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.V0
        }
}
