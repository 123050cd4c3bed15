package shared.core.base.settings.tutor

import app.shared.config.settings.core.SettingsManager
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.infrastructure.settings.IAppSettings
import infra.app.base.tutor.charge.ChargeManager

/**
 * The live room's own choices: whether the student left the microphone on (kept on the device),
 * from the server settings how early before the paid time ends the renewal tip shows, and what a
 * renewal costs in tickets (the session invoice's additional period).
 */
object TutorProSettings {
    private val prefs = HSharedPreferences("tutor_pro_settings")

    private val settings get() = SettingsManager.obtain(IAppSettings::class.java).tutorProSettings()

    fun isMicOn(): Boolean = prefs.get(false, "mic_on")

    fun setMicOn(on: Boolean) = prefs.put(on, "mic_on")

    fun renewalTipWindow(): Long = settings.renewalTipWindow

    fun renewalTicketCost(): Int = ChargeManager.periodTicketCount().toInt()
}
