/*
 * Wraps one flag saying whether an external program is available.
 */
package com.bytedance.pipo.iap.common.ability.external

import androidx.annotation.Keep

@Keep
data class ExternalProgramAvailability(val available: Boolean)
