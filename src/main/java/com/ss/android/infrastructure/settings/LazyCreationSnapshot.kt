package com.ss.android.infrastructure.settings

import java.util.concurrent.atomic.AtomicReference

/**
 * A switch read once, at start-up: [loader] reads [isEnabled] into [cachedValue]; a failing read
 * goes to [onInvalidValue] and leaves the value unchanged. [fallbackToEager] tells of a read made
 * before the value was loaded.
 */
class LazyCreationSnapshot(
    val isEnabled: () -> Boolean,
    val fallbackToEager: () -> Unit,
    val onInvalidValue: (Throwable) -> Unit,
) {
    val cachedValue: AtomicReference<Boolean?> = AtomicReference(null)

    val loader: () -> Unit = {
        try {
            cachedValue.set(isEnabled())
        } catch (throwable: Throwable) {
            onInvalidValue(throwable)
        }
    }
}
