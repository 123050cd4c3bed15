/*
 * Lists the two kinds of external program; @Keep preserves the names.
 */
package com.bytedance.pipo.iap.common.ability.external

import androidx.annotation.Keep

@Keep
enum class ExternalProgramType {
    EXTERNAL_CONTENT_LINK,
    EXTERNAL_OFFER,
}
