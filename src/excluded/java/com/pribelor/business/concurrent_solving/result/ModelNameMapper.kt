/*
 * Exposes the model-name lookup as a function value that returns the model's modelName unchanged
 * as a CharSequence.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig2

internal object ModelNameMapper : (CyroTorProModelConfig2) -> CharSequence {
    override fun invoke(model: CyroTorProModelConfig2): CharSequence {
        return model.modelName
    }
}
