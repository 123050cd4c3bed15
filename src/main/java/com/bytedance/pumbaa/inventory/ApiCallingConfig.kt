/*
 * Settings shape for API-call reporting: an on/off switch, api and stack sampling rates keyed by
 * name with a "default" entry, a report period of 3600 by default, and the report field names,
 * with NameAlias giving each config key.
 */
package com.bytedance.pumbaa.inventory

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
data class ApiCallingConfig(
        @NameAlias("enable") val enable: Boolean = false,
        @NameAlias("api_sample") val apiSample: Map<String, Double> = mapOf("default" to 1.0),
        @NameAlias("stack_sample") val stackSample: Map<String, Double> = mapOf("default" to 0.1),
        @NameAlias("period") val period: Long = 3600,
        @NameAlias("report_fields") val reportFields: List<String> = emptyList()
)
