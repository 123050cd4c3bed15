/*
 * Exposes the debug service's xDebugger flag as a bound mutable property reference.
 */
package com.ss.android.business.debug

import com.ss.android.service.debug.IDebugService
import kotlin.reflect.KMutableProperty0

val IDebugService.xDebuggerProperty: KMutableProperty0<Boolean>
    get() = this::xDebugger
