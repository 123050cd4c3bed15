/*
 * Exposes debug values that are read from the application's app config on each access, plus a
 * switch flag and a country code backed by CommonSP.odinId. Several getters return fields other
 * than their names suggest: appId returns the device id, getVersionCode returns the config's aid,
 * and isDebuggable returns isBoe.
 */
package app.debug3

import android.content.Context
import com.ss.android.common.utility.context.AppInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.storage.CommonSP

object DebugSettings {
  @JvmStatic var isSwitchEnabled = false

  @JvmStatic val channel: String
    get() = BaseApplication.getAppContext().getAppConfig().channel

  @JvmStatic val context: Context
    get() = BaseApplication.getAppContext().getAppConfig().context

  @JvmStatic val appId: String
    get() {
      BaseApplication.getAppContext().getAppConfig()
      return AppInfo.getDeviceId()
    }

  @JvmStatic
  var countryCode: String = ""
    get() {
      // While the field is empty, the getter returns the stored CommonSP.odinId as text instead.
      if (field.isNullOrEmpty()) {
        return CommonSP.odinId.toString()
      }
      return field
    }
    set(value) {
      field = value
      // Text that is not a whole number stores 0. For example, "US" gives odinId 0, while "840"
      // gives 840.
      CommonSP.odinId = value.toLongOrNull() ?: 0L
    }

  @JvmStatic val appName: String
    get() = BaseApplication.getAppContext().getAppConfig().appName

  @JvmStatic val buildNumber: Int
    get() = BaseApplication.getAppContext().getAppConfig().versionCode

  @JvmStatic val isDebuggable: Boolean
    get() = BaseApplication.getAppContext().getAppConfig().isBoe

  @JvmStatic fun getVersionCode(): Int = BaseApplication.getAppContext().getAppConfig().aid
}
