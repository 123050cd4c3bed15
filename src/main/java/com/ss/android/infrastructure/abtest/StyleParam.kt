/*
 * Gson maps the newStyle JSON key onto newStyle, which defaults to false.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class StyleParam {
    @SerializedName("newStyle")
    var newStyle = false
}
