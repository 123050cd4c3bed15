/*
 * Holds an external transaction token string that may be null.
 */
package com.bytedance.pipo.iap.common.ability.external

import androidx.annotation.Keep

@Keep
data class ExternalProgramTokenResult(val externalTransactionToken: String?)
