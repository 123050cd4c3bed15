package com.bytedance.helios.common.utils

import com.google.gson.Gson

/** The value as JSON text, for the privacy SDK's logs. */
fun Any?.jsonString(): String = Gson().toJson(this)
