/*
 * Base interface of the security services here; each implementation reports whether it can
 * intercept.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import androidx.annotation.Keep

@Keep
interface SparkSecurityService {
    fun interceptable(): Boolean
}
