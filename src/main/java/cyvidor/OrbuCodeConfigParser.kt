/*
 * Parses a JSON string into an OrbuCode configuration. It reads each required field and maps the
 * strategy and type strings to typed values. Any failure is logged and rethrown as a config-type
 * exception tagged with the OrbuCode config type.
 */
package cyvidor

import org.json.JSONObject
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.UnhandledReturnStrategy
import ttp.orbu.sdk.requestvalidator.OrbuResult

class OrbuCodeConfigParser : ConfigRepository {

    override suspend fun fetchConfig(json: String): OrbuCodeConfig {
        try {
            val obj = JSONObject(json)
            return OrbuCodeConfig(
                version = obj.requireInt("version"),
                type = parseConfigType(obj),
                content = obj.requireString("content"),
                orbuHash = obj.requireString("orbuHash"),
                strategy = obj.parseUnhandledReturnStrategy(),
                samplingBufferSize = obj.requireInt("samplingBufferSize"),
            )
        } catch (e: Throwable) {
            // Only an ErrorTypeException is passed through as the failure; any other throwable,
            // such as a JSON syntax error, is replaced by a new ErrorTypeException.
            val errorType = e as? ErrorTypeException ?: ErrorTypeException()
            SdkLogger.loge(e.message, OrbuCodeConfigLogTag.TAG, e)
            throw ConfigRepository.ConfigFailureException.ConfigTypeException(
                failure = errorType,
                type = ConfigType.OrbuCode
            )
        }
    }

    private fun JSONObject.parseUnhandledReturnStrategy(): UnhandledReturnStrategy {
        val jObject = requireJSONObject("strategy")
        val result = jObject.requireString("result")
        // The result is matched case-insensitively, so "Allow" and "DENY" both match; any other
        // value throws an encoding error naming the result field.
        return when {
            result.equals("allow", ignoreCase = true) -> UnhandledReturnStrategy(
                result = OrbuResult.ApproveResult.APPROVE, report = jObject.requireBoolean("report")
            )

            result.equals("deny", ignoreCase = true) -> UnhandledReturnStrategy(
                result = OrbuResult.RejectResult.REJECT, report = jObject.requireBoolean("report")
            )

            else -> {
                throw encodingError("result", result)
            }
        }
    }

    private fun parseConfigType(obj: JSONObject): ConfigType.OrbuCode {
        val type = obj.requireString("type")
        // A type string that maps to a config type other than OrbuCode fails the cast and is
        // rejected the same way as an unknown one.
        val orbuType = ConfigType.fromType(type) as? ConfigType.OrbuCode
        return orbuType ?: throw encodingError("type", type)
    }

    companion object
}
