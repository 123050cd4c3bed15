package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import j.l.d.z.b

@Keep
class HomeChoiceParam {
    /**
     * The annotation string differs from the property name, and renaming homeIndex leaves it
     * unchanged.
     */
    @b("ab_home_index")
    var homeIndex = 0
}
