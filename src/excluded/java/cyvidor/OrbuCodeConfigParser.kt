package cyvidor

import org.json.JSONObject
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.UnhandledReturnStrategy
import ttp.orbu.sdk.requestvalidator.OrbuResult

class OrbuCodeConfigParser : ConfigRepository {

    /**
     * Any failure while parsing, such as a malformed document or a bad field value, is rethrown as
     * one ConfigTypeException tagged OrbuCode.
     */
    override suspend fun fetchConfig(json: String): OrbuCodeConfig {
        try {
            val obj = JSONObject(json)
            return OrbuCodeConfig(
                version = obj.requireInt("version"),
                type = parseConfigType(obj),
                content = obj.requireString("content"),
                codeHash = obj.requireString("orbuHash"),
                strategy = obj.parseUnhandledReturnStrategy(),
                samplingBufferSize = obj.requireInt("samplingBufferSize"),
            )
        } catch (e: Throwable) {
            // An ErrorTypeException raised while parsing is kept as the reported error type. Any
            // other failure gets a default one.
            val errorType = e as? ErrorTypeException ?: ErrorTypeException()
            Logger2.loge(e.message, LogTags.orbuSdk, e)
            throw ConfigRepository.ConfigFailureException.ConfigTypeException(
                errorType = errorType,
                configType = ConfigType.OrbuCode
            )
        }
    }

    /**
     * The "result" value is matched ignoring case: "allow" maps to Approve and "deny" to Reject.
     * Any other value throws, and "report" is read only after a match.
     */
    private fun JSONObject.parseUnhandledReturnStrategy(): UnhandledReturnStrategy {
        val jObject = getJsonObject("strategy")
        val result = jObject.requireString("result")
        return when {
            result.equals("allow", ignoreCase = true) -> UnhandledReturnStrategy(
                result = OrbuResult.Approve, report = jObject.requireBoolean("report")
            )

            result.equals("deny", ignoreCase = true) -> UnhandledReturnStrategy(
                result = OrbuResult.Reject, report = jObject.requireBoolean("report")
            )

            else -> {
                throw stringError("result", result)
            }
        }
    }

    /**
     * A type that resolves to any config kind other than OrbuCode is rejected.
     */
    private fun parseConfigType(obj: JSONObject): ConfigType.OrbuCode {
        val type = obj.requireString("type")
        val orbuType = ConfigType.fromType(type) as? ConfigType.OrbuCode
        return orbuType ?: throw stringError("type", type)
    }

    companion object
}
