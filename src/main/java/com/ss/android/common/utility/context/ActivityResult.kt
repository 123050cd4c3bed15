/*
 * Pairs the result code an activity returned with its optional result intent.
 */
package com.ss.android.common.utility.context

import android.content.Intent

data class ActivityResult(
    val resultCode: Int,
    val intent: Intent?,
)
