/*
 * Holds the setting for the rate-share new-UI experiment. The binder reads it through the
 * NameAlias keys, and groupName starts as the v0 value.
 */
package com.ss.android.service.idladdtionaldef

import app.binding3.NameAlias

class RateShareNewUIABTest {
    @NameAlias("rate_share_new_ui")
    var rateShareNewUI: InnerRateShareNewUI? = null

    class InnerRateShareNewUI {
        @NameAlias("group_name")
        val groupName: String = GroupType.V0.value

        enum class GroupType(val value: String) {
            @NameAlias("v0") V0("v0"),
            @NameAlias("v1") V1("v1");

            companion object
        }
    }

    class Defaults
}
