/*
 * Age gate service whose cache-clearing call does nothing at all.
 */
package com.ss.android.service.agegate

import androidx.annotation.Keep

@Keep
class AgeGateServiceNoop {
    fun clearSPCache() {}

}
