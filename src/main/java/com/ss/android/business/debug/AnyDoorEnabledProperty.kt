/*
 * Exposes the service's enabled flag as a bound, readable and writable property reference.
 */
package com.ss.android.business.debug

import com.ss.android.service.anydoor.IAnyDoorService
import kotlin.reflect.KMutableProperty0

val IAnyDoorService.anyDoorEnabledProperty: KMutableProperty0<Boolean>
    get() = this::enabled
