/*
 * Both flags start false and only onConfigSaved sets them, so the write needs both config types to
 * be saved first.
 */
package cyvidor

import android.content.SharedPreferences
import ttp.orbu.sdk.configuration.model.ConfigType

// Tracks which configs were saved and stores the experiment group once both the general and the Orbu config are saved
class SharedPreferenceConfigListener(
    val experimentGroup: () -> String?,
    val configSharedPreferences: SharedPreferences
) {
    private var isGeneralConfigSaved: Boolean = false
    private var isOrbuConfigSaved: Boolean = false

    private fun saveExperimentGroup() {
        SdkLogger.logd(
            "handleConfigSave - isGeneralConfigSaved: $isGeneralConfigSaved; isOrbuConfigSaved: $isOrbuConfigSaved; " +
                    "experimentGroup: ${experimentGroup()}",
            "SharedPreferenceConfigListener"
        )
        // After both are set, every later save call writes again, using whatever experimentGroup
        // returns at that moment.
        if (isGeneralConfigSaved && isOrbuConfigSaved) {
            configSharedPreferences
                .edit()
                .putString("sandbox_rules_experiment_group", experimentGroup())
                .apply()
        }
    }

    fun onConfigSaved(type: ConfigType) {
        // Other config types change no flag but still trigger the check and the log line.
        when (type) {
            ConfigType.General -> isGeneralConfigSaved = true
            ConfigType.OrbuCode -> isOrbuConfigSaved = true
            else -> {}
        }
        saveExperimentGroup()
    }

    /**
     * Clears both flags so the group is written only after both configs are saved again; the
     * stored preference is kept.
     */
    fun reset() {
        isGeneralConfigSaved = false
        isOrbuConfigSaved = false
    }
}
