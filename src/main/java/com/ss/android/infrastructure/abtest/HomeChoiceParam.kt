/*
 * Gson maps the ab_home_index JSON key onto homeIndex, which defaults to 0.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HomeChoiceParam {
    @SerializedName("ab_home_index")
    var homeIndex = 0
}
