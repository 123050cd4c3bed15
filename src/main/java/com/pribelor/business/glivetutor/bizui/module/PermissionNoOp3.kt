package com.pribelor.business.glivetutor.bizui.module

/**
 * no op callback.
 */
object PermissionNoOp3 : () -> Unit {
    /**
     * Invoking this has no effect; it reads and changes no state.
     */
    override fun invoke() {
        // no op
    }
}
