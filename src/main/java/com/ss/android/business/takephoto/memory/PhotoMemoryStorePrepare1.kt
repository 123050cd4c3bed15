package com.ss.android.business.takephoto.memory

/**
 * Invoking this does nothing and returns Unit.
 */
internal object PhotoMemoryStorePrepare1 : () -> Unit {
    override fun invoke() = Unit
}
