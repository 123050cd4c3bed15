/*
 * Gson-mapped pair of message and type strings, kept intact by the Keep annotation.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanJsbData(
    @SerializedName(value = "msg")
    val msg: String,
    @SerializedName(value = "type")
    val type: String,
)
