/*
 * Provides a shared empty HybridContext and picks a coroutine scope: the lifecycle scope for a
 * LifecycleOwner Context, otherwise GlobalScope.
 */
package com.bytedance.lynx.hybrid.param

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

val DEFAULT_CONTEXT = object : HybridContext() {}

fun Context.getLifecycleScope(hybridContext: HybridContext?): CoroutineScope {
    return ((this as? LifecycleOwner)?.lifecycleScope ?: GlobalScope)
}
