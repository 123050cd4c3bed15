/*
 * Reads device locale and telephony values as nullable strings, going through the LocaleEntry or
 * CarrierEntry helpers for each read. Every getter catches any Exception, logs it under the tag
 * BpeaSystemApi and returns null, so callers check for null instead of catching.
 */
package device.info

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry
import com.bytedance.bpea.tt.entry.api.device.info.LocaleEntry
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger

object SystemInfoHelper {
    @JvmField
    val defaultValue: Int = 0

    @JvmStatic
    fun getCountry(): String? {
        // Resources.getSystem() gives the device-wide configuration, so the locale is the system
        // one and not a locale the app may have set on its own resources.
        return try {
            val locale = Resources.getSystem().configuration.locale
            LocaleEntry.getCountry(locale)
        } catch (e: Exception) {
            Logger.e("BpeaSystemApi", "getCountry", e)
            null
        }
    }

    @JvmStatic
    fun getNetworkOperator(): String? {
        return try {
            val manager =
                BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)
            (manager as? TelephonyManager)?.run {
                with(CarrierEntry) { getNetworkOperatorByPnS() }
            }
        } catch (e: Exception) {
            Logger.e("BpeaSystemApi", "getNetworkOperator", e)
            null
        }
    }

    @JvmStatic
    fun getCarrierName(): String? {
        return try {
            val manager =
                BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)
            // Returns the SIM country ISO read through CarrierEntry. The cast here is unchecked,
            // so a service of another type throws, is logged with only its message and yields
            // null.
            with(CarrierEntry) { (manager as TelephonyManager).getSimCountryIsoByPnS() }
        } catch (exception: Exception) {
            Logger.e("BpeaSystemApi", "TelephonyManager getSystemService exception:\n${exception.message}")
            null
        }
    }
}
