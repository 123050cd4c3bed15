package app.core.base.settings.demo

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The demo and login flags kept across restarts.
 */
object DemoSettings : HSharedPreferences("demo_settings") {
    var isResetFlag: Boolean by SharedPreferenceDelegate(this, "is_reset_flag", false)

    fun setLoginFlag(flag: Boolean) = put(flag, "login_flag")

    /** The version code the app first ran with, kept on the first read. */
    fun getInstallVersionCode(): Int {
        if (!contains("install_version_code")) put(BaseApplication.instance.getAppConfig().versionCode, "install_version_code")
        return get(0, "install_version_code")
    }
}
