package app.policy

import app.binding3.NameAlias

/**
 * closeLoginSwitch stays false unless something overrides it.
 */
class TtpBizSettings {
    @JvmField
    @NameAlias("ttp_close_login_switch")
    var closeLoginSwitch = false
}
