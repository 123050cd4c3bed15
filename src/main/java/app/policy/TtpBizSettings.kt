/*
 * Carries two mutable business flags, both false by default. The close-login flag also keeps its
 * Gson JSON field name.
 */
package app.policy

import app.binding3.NameAlias
import com.google.gson.annotations.SerializedName

class TtpBizSettings {
    @JvmField
    @NameAlias("ttp_close_login_switch")
    @SerializedName("ttp_close_login_switch")
    var closeLoginSwitch = false

    @JvmField
    @NameAlias("home_guide_tip_closed")
    var isHomeGuideTipClosed = false

    /**
     * Both getters read closeLoginSwitch on each call, so they always match it.
     */
    val closeLogin: Boolean get() = closeLoginSwitch

    val ttpCloseLoginSwitch: Boolean get() = closeLoginSwitch
}
