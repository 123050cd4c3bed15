/*
 * Base material record with an id, a resource key and a millisecond validity window that decides
 * whether the material is active.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
open class BaseMaterial : Activatable {
    @NameAlias("id")
    var id: String = ""
    @NameAlias("resourceKey")
    var resourceKey: String? = null
        private set
    var endTime: Long = 0
    var startTime: Long = 0

    val key: String
        get() = "$id $resourceKey"

    override fun isActive(): Boolean {
        // Both bounds are exclusive, and with the default zero times isActive returns false.
        return endTime > System.currentTimeMillis() && startTime < System.currentTimeMillis()
    }
}
