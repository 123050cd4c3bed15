/*
 * Serves configuration from two provider callbacks on the TTPOrbuContext, chosen by ConfigType.
 * isEnabled and loadConfig both call the selected provider: the first tests the returned string
 * for content, and the second parses it as a SignedArtefact. saveConfig and resetConfig keep no
 * storage and throw on each call. Every failure is logged under the class-name tag and rethrown
 * inside a ConfigStoreException subtype carrying the ConfigType.
 */
package cyvidor

import org.json.JSONException
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.init.TTPOrbuContext

class ConfigDataSource(private val context: TTPOrbuContext) : ConfigStore {

    private val tag: String? = ConfigDataSource::class.simpleName

    override suspend fun isEnabled(type: ConfigType): Boolean {
        // Gives true only when the chosen provider is set and returns a non-blank string. An unset
        // provider or a null, empty or whitespace-only result gives false.
        return try {
            when (type) {
                ConfigType.General -> context.generalConfigProvider?.invoke()
                ConfigType.OrbuCode -> context.orbuCodeConfigProvider?.invoke()
            }.isNullOrBlank().not()
        } catch (t: Throwable) {
            SdkLogger.loge("An error occurred when trying to read value from provider execution", tag, t)
            throw ConfigStore.ConfigStoreException.ConfigCheckException(t, type)
        }
    }

    override suspend fun saveConfig(artefact: SignedArtefact, type: ConfigType) {
        val exception = NotImplementedError()
        SdkLogger.loge("No implementation of method set", tag, exception)
        throw ConfigStore.ConfigStoreException.ConfigSaveException(NotImplementedError(), type)
    }

    override suspend fun loadConfig(type: ConfigType): SignedArtefact {
        return try {
            SdkLogger.logd("Try to get config:$type in asset folder", tag)
            // An unset provider or null result becomes an empty string before parsing, so the
            // deserializer decides how that case fails.
            SignedArtefact.DESERIALIZER.parse(
                when (type) {
                    ConfigType.General -> context.generalConfigProvider?.invoke()
                    ConfigType.OrbuCode -> context.orbuCodeConfigProvider?.invoke()
                }.orEmpty()
            )
        } catch (t: Throwable) {
            // The exception type only picks the log message; each failure is rethrown as
            // ConfigLoadException with the original cause.
            val message = when (t) {
                is NullPointerException -> "No built-in asset stored configuration for type: "
                is JSONException -> "Error while parsing built-in artefact for type: "
                else -> "Error while reading built-in artefact for type:  "
            }
            SdkLogger.loge("$message${type.type}", tag, t)
            throw ConfigStore.ConfigStoreException.ConfigLoadException(t, type)
        }
    }

    override suspend fun resetConfig(type: ConfigType) {
        val exception = NotImplementedError()
        SdkLogger.loge("No implementation of method delete", tag, exception)
        throw ConfigStore.ConfigStoreException.ConfigResetException(NotImplementedError(), type)
    }
}
