/*
 * A shared, stateless zero-argument callback that does nothing when invoked.
 */
package com.pribelor.business.concurrent_solving.result

internal object CyroTorFakeProCardCompletionNoOp : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
    }
}
