/*
 * Function object whose invocation does nothing and returns Unit.
 */
package com.ss.android.business.takephoto.memory

internal object PhotoMemoryStorePrepareNoOp : () -> Unit {
    override fun invoke() = Unit
}
