/*
 * Dynamic-errors payload: user error guides keyed by string, plus a checksum.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias

class DynamicErrorsData(
    @NameAlias("errors_map")
    val errorsMap:Map<String, ErrorGuideForUser>? = null,
    @NameAlias("checksum")
    val checksum: String? = null,
)
