/*
 * Keeps signed config artefacts in SharedPreferences under each ConfigType's fileName key, tied to
 * an experiment group stored under a separate key. isEnabled and loadConfig count a config only
 * while that stored group equals what the experimentGroup lambda returns at call time. resetConfig
 * drops the entry along with the group key. Every failure is logged and rethrown as a
 * ConfigStoreException subtype carrying the type.
 */
package cyvidor

import android.content.SharedPreferences
import org.json.JSONException
import ttp.orbu.sdk.configuration.model.ConfigType

class LocalConfigStore(
    private val sharedPreferences: SharedPreferences,
    private val experimentGroup: () -> String
): ConfigStore {
    override suspend fun isEnabled(type: ConfigType): Boolean {
        return try {
            // The lambda runs on each call, so after a group change, configs saved earlier read as
            // disabled without being deleted.
            sharedPreferences.getString("sandbox_rules_experiment_group", "") == experimentGroup.invoke() &&
            sharedPreferences.contains(type.fileName)
        } catch (err: Throwable) {
            val msg = "Error while validating config existence: ${type.type}"
            SdkLogger.loge(msg, tag, err)
            throw ConfigStore.ConfigStoreException.ConfigCheckException(err, type)
        }
    }

    override suspend fun saveConfig(signedArtefact: SignedArtefact, type: ConfigType) {
        try {
            SdkLogger.logd("Try to set config:$type in sharedPrefs", tag)
            // apply() writes asynchronously, so a failed disk write is not caught here.
            sharedPreferences.edit().putString(type.fileName, signedArtefact.type).apply()
        } catch (err: Throwable) {
            val msg = "Error while persisting artefact for type: ${type.type}"
            SdkLogger.loge(msg, tag, err)
            throw ConfigStore.ConfigStoreException.ConfigSaveException(err, type)
        }
    }

    override suspend fun loadConfig(type: ConfigType): SignedArtefact {
        return try {
            SdkLogger.logd("Try to get config:$type in sharedPrefs; experimentGroup: ${experimentGroup.invoke()}", tag)
            // a config stored for another experiment group counts as missing
            if (sharedPreferences.getString("sandbox_rules_experiment_group", "") != experimentGroup.invoke()) {
                // This exception is only a signal: the catch maps it to the
                // no-stored-configuration message before wrapping it.
                throw NullPointerException()
            }
            val persisted = sharedPreferences.getString(type.fileName, null) ?: throw NullPointerException()
            SignedArtefact.DESERIALIZER.parse(persisted)
        } catch (err: Throwable) {
            val msg = when(err) {
                is NullPointerException -> "No stored configuration for type: "
                is JSONException -> "Error while parsing local artefact for type: "
                else -> "Error while reading local artefact for type:  "
            } + type.type
            SdkLogger.loge(msg, tag, err)
            throw ConfigStore.ConfigStoreException.ConfigLoadException(err, type)
        }
    }

    override suspend fun resetConfig(type: ConfigType) {
        try {
            // Dropping the shared group key affects the group check for every type, not only this
            // one.
            sharedPreferences.edit().remove(type.fileName).remove("sandbox_rules_experiment_group").apply()
        } catch (err: Throwable) {
            val msg = "Error while deleting for artefact type: ${type.type}"
            SdkLogger.loge(msg, tag, err)
            throw ConfigStore.ConfigStoreException.ConfigResetException(err, type)
        }
    }

    private val tag = LocalConfigStore::class.simpleName
}
