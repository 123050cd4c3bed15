/*
 * Exposes the debug service's debugDDLReminderBubble flag as a bound mutable property reference.
 */
package com.ss.android.business.debug

import com.ss.android.service.debug.IDebugService
import kotlin.reflect.KMutableProperty0

val IDebugService.debugDdlReminderBubbleProperty: KMutableProperty0<Boolean>
    get() = this::debugDDLReminderBubble
