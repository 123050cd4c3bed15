package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import j.l.d.z.b

@Keep
class StyleParam {
    /**
     * The annotation string matches the property name, and renaming newStyle leaves it unchanged.
     */
    @b("newStyle")
    var newStyle = false
}
