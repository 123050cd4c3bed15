package cyvidor

import android.content.Context

import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.init.TTPOrbuContext
import cyvidor.PropertyValue.ActivationStateValue
import cyvidor.PropertyValue.AppVersionValue
import cyvidor.PropertyValue.DeviceModelValue
import cyvidor.PropertyValue.ExtraInfoValue
import cyvidor.PropertyValue.GenericPropertyValue
import cyvidor.PropertyValue.OsVersionValue
import cyvidor.PropertyValue.TtpVersionValue

/**
 * Each mask is a single bit, so one Int can select any combination of fields.
 */
enum class ReportField(val mask: Int) {
    UserId(0x1),
    DeviceId(0x2),
    Region(0x4),
    Activation(0x8),
    Platform(0x10),
    AppVersion(0x20),
    ConfigVersion(0x40),
    OrbuHash(0x80),
    ExtraInfo(0x100),
    OsVersion(0x200),
    ClientId(0x400),
    TtpVersion(0x800);

    fun getMask(): Int = mask

    companion object {
        /**
         * Fields come back in declaration order. Unassigned bits are ignored: 0x5 gives [UserId,
         * Region], and 0 gives an empty list.
         */
        fun fromMask(mask: Int): List<ReportField> {
            val list = mutableListOf<ReportField>()
            for (value in values()) {
                if ((value.mask and mask) != 0) {
                    list.add(value)
                }
            }
            return list
        }

        // Fields whose value is not available are left out of the report.
        fun buildReport(
            items: List<ReportField>,
            user: TtpUser?,
            config: GeneralConfig,
            orbuCodeConfig: OrbuCodeConfig
        ): Map<String, String?> {
            // Keys are the mask in decimal, so ExtraInfo is stored under "256".
            val map = mutableMapOf<String, String?>()
            items.forEach { item ->
                map[item.mask.toString()] = when (item) {
                    // return@forEach skips the field entirely, so no key is written when the user
                    // or the value is absent.
                    UserId -> user?.userId ?: return@forEach
                    DeviceId -> user?.deviceId ?: return@forEach
                    Region -> user?.region ?: return@forEach
                    Activation -> ActivationStateValue(AppGraph.instance).value
                    Platform -> DeviceModelValue.value
                    AppVersion -> AppVersionValue(AppGraph.instance.appContext).value
                    ConfigVersion -> config.version.toString()
                    OrbuHash -> orbuCodeConfig.orbuHash
                    OsVersion -> OsVersionValue.value
                    ExtraInfo -> ExtraInfoValue(AppGraph.instance.ttpOrbuContext).value
                    TtpVersion -> TtpVersionValue.value
                    // ClientId needs a user. Without one it is left out of the report.
                    ClientId -> GenericPropertyValue(user ?: return@forEach).value
                }
            }
            return map
        }
    }
}
