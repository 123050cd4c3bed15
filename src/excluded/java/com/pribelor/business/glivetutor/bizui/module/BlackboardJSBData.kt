package com.pribelor.business.glivetutor.bizui.module

import androidx.annotation.Keep
import org.json.JSONObject
import serialization.FieldName

@Keep
data class BlackboardJSBData(
    @FieldName(value = "boardMessageMsg")
    val boardMessageMsg: JSONObject
)
