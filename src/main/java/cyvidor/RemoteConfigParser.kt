/*
 * Turns a JSON config string into a GeneralConfig by reading top-level fields directly and handing
 * nested arrays and enum-like values to small extension parsers. Any failure is caught in one
 * place in fetchConfig, logged and rethrown as a ConfigTypeException tagged ConfigType.General.
 * Such failures include malformed JSON, a failing require lookup or an unrecognised value. Parsing
 * is all-or-nothing, so no partial config is ever returned.
 */
package cyvidor

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.EventSetting
import ttp.orbu.sdk.configuration.model.FeatureSetting
import ttp.orbu.sdk.configuration.model.GeckoValidation
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency

class RemoteConfigParser : ConfigRepository {
    override suspend fun fetchConfig(json: String): GeneralConfig {
        return runCatching {
            val data = JSONObject(json)

            // Kotlin evaluates these named arguments in the order written, so the first failing
            // field decides which error is logged. refreshIntervalInSeconds is converted to
            // milliseconds, so 300 becomes 300000.
            GeneralConfig(
                version = data.requireInt("version"),
                type = data.parseConfigType(),
                sendInterval = data.requireLong("sendInterval"),
                features = data.parseFeatures(),
                events = data.parseEvents(),
                sessionIdHeaderFrequency = data.parseSessionIdHeaderFrequency(),
                usRegions = data.parseUsRegions(),
                serverConfigs = data.parseServerConfigs(),
                configRefreshIntervalMillis =
                    TimeUnit.SECONDS.toMillis(data.requireLong("refreshIntervalInSeconds")),
                refreshConfigOnInactiveState = data.requireBoolean("refreshDuringNonActiveState"),
                logIdOverride = data.getStringOrNull("logIdOverride"),
                geckoValidation = data.parseGeckoValidation(),
                heartbeatGenericData = data.requireInt("heartbeatGenericData"),
                requestValidation = data.parseRequestValidation(),
            )
        }.getOrElse { cause ->
            val exception = cause as? ErrorTypeException ?: ErrorTypeException()

            // The original cause is logged even when it is replaced by a fresh ErrorTypeException.
            // That replacement happens for anything that is not already an ErrorTypeException,
            // such as a JSONException from malformed input.
            SdkLogger.loge(cause.message, configLogTag(), cause)

            throw ConfigRepository.ConfigFailureException.ConfigTypeException(
                failure = exception,
                type = ConfigType.General,
            )
        }
    }

    /**
     * Builds the request-validation setting from a nested requestValidation object when present,
     * otherwise from a top-level challengeType. Either way the challenge string must map to a
     * ProofOfWorkType or the whole config fails.
     */
    private fun JSONObject.parseRequestValidation(): RequestValidation {
        val requestValidationObject = getJSONObjectOrNull("requestValidation")

        val requestValidation = if (requestValidationObject == null) {
            // With no nested object the expiry is fixed at 120000, which the return below converts
            // as seconds: 120000 s gives 120000000 ms.
            val expiryInMinutes = 120000L
            val challengeType = requireString("challengeType")

            Pair(expiryInMinutes, challengeType)
        } else {
            val challengeType = requestValidationObject.requireString("challengeType")
            // Here the expiry comes from expiryInSeconds, so 90 becomes 90000 ms in the result.
            val expiryInMinutes = requestValidationObject.requireInt("expiryInSeconds").toLong()

            Pair(expiryInMinutes, challengeType)
        }

        // A null from fromValue is turned into an encoding error reported under requestValidation,
        // whichever branch supplied the string.
        val type = ProofOfWorkType.fromValue(requestValidation.second)
            ?: throw encodingError(
                key = "requestValidation",
                value = requestValidation.second
            )

        return RequestValidation(
            type,
            TimeUnit.SECONDS.toMillis(requestValidation.first)
        )
    }

    /**
     * Every element of the events array must be an object. Each element gets a sampling strategy
     * chosen by reportingFrequency, compared case-insensitively, so "ONCE" and "once" both give
     * Once.
     */
    private fun JSONObject.parseEvents(): List<EventSetting> {
        val array = requireJSONArray("events")
        val length = array.length()
        val events = ArrayList<EventSetting>(length)
        for (i in 0 until length) {
            val jsonElement = array.getJSONObject(i)
            val reportingFrequency = jsonElement.requireString("reportingFrequency")

            val samplingStrategy: SamplingStrategy = when {
                reportingFrequency.equals("once", ignoreCase = true) ->
                    SamplingStrategy.Once

                reportingFrequency.equals("always", ignoreCase = true) ->
                    SamplingStrategy.Always

                // Only sample and timed read an extra key, sampleSize or duration, and a failing
                // lookup there fails the whole config.
                reportingFrequency.equals("sample", ignoreCase = true) ->
                    SamplingStrategy.Sample(jsonElement.requireInt("sampleSize"))

                reportingFrequency.equals("timed", ignoreCase = true) ->
                    SamplingStrategy.Timed(jsonElement.requireLong("duration"))

                reportingFrequency.equals("never", ignoreCase = true) ->
                    SamplingStrategy.Never

                else ->
                    throw encodingError("reportingFrequency", reportingFrequency)
            }

            events.add(
                EventSetting(
                    jsonElement.requireString("eventType"),
                    samplingStrategy,
                    jsonElement.requireInt("sendBatchMaxSize"),
                )
            )
        }
        return events
    }

    /**
     * Each features element needs a name and an enabled flag. Duplicate names are kept as separate
     * entries, in array order.
     */
    private fun JSONObject.parseFeatures(): List<FeatureSetting> {
        val array = requireJSONArray("features")
        val length = array.length()
        val features = ArrayList<FeatureSetting>(length)
        for (i in 0 until length) {
            val jsonElement = array.getJSONObject(i)
            val name = jsonElement.requireString("name")
            val enabled = jsonElement.requireBoolean("enabled")

            features.add(
                FeatureSetting(name, enabled)
            )
        }
        return features
    }

    /**
     * The string must be recognised by GeckoValidation.fromString, and a null result becomes an
     * encoding error.
     */
    private fun JSONObject.parseGeckoValidation(): GeckoValidation {
        val geckoValidation = requireString("geckoValidation")
        val geckoValidationEnabled = GeckoValidation.fromString(geckoValidation)
            ?: throw encodingError("geckoValidation", geckoValidation)

        return geckoValidationEnabled
    }

    /**
     * Each entry's name must resolve through ServerAPIType.safeValueOf. baseUrl, timeoutInMS and
     * maxPayloadSizeInBytes are required, while serviceDeferInterval is read with getIntOrNull.
     */
    private fun JSONObject.parseServerConfigs(): List<ServerConfig> {
        val array = requireJSONArray("serverConfigs")
        val length = array.length()
        val serverConfigs = ArrayList<ServerConfig>(length)
        for (i in 0 until length) {
            val jsonElement = array.getJSONObject(i)
            val name = jsonElement.requireString("name")
            val serverConfig: ServerAPIType = ServerAPIType.safeValueOf(name)
                ?: throw encodingError("name", name)

            serverConfigs.add(
                ServerConfig(
                    serverConfig,
                    jsonElement.requireString("baseUrl"),
                    jsonElement.requireInt("timeoutInMS"),
                    jsonElement.requireInt("maxPayloadSizeInBytes"),
                    jsonElement.getIntOrNull("serviceDeferInterval"),
                )
            )
        }
        return serverConfigs
    }

    /**
     * An integer with no SessionIdHeaderFrequency mapping is reported with its decimal text as the
     * value.
     */
    private fun JSONObject.parseSessionIdHeaderFrequency(): SessionIdHeaderFrequency {
        val sessionIdHeaderFrequency: Int = requireInt("sessionIdHeaderFrequency")
        return SessionIdHeaderFrequency.fromInt(sessionIdHeaderFrequency)
            ?: throw encodingError("sessionIdHeaderFrequency", sessionIdHeaderFrequency.toString())
    }

    /**
     * A type string that fromType recognises as some other kind is rejected just like an unknown
     * one.
     */
    private fun JSONObject.parseConfigType(): ConfigType.General {
        val typeString = requireString("type")
        return (ConfigType.fromType(typeString) as? ConfigType.General)
            ?: throw encodingError("type", typeString)
    }

    /**
     * Collects the strings in array order; an empty array yields an empty list, not an error.
     */
    private fun JSONObject.parseUsRegions(): List<String> {
        val array = requireJSONArray("usRegions")
        val regionsList = mutableListOf<String>()
        for (i in 0 until array.length()) {
            regionsList.add(array.getString(i))
        }
        return regionsList
    }

    companion object
}
