/*
 * Validates single fields of a JSON object and reports each problem as a GMResult error string
 * naming the key, so callers can chain checks with early returns. The nullable variants tell an
 * absent key (an error) apart from an explicit JSON null (Ok(null)). Numbers go through
 * BigDecimal, so range and fraction checks are exact before narrowing to Int. It also builds the
 * JSON object for an image resource and returns any thrown exception as an error.
 */
package com.pribelor.business.quiz.detail

import app.chatinput.config.ImageResource
import com.ss.android.common.utility.model.GMResult
import java.math.BigDecimal
import org.json.JSONObject

internal object JsonFieldParser {

    /**
     * Any parse failure, including text that is a JSON array, becomes this one fixed message, and
     * the exception detail is dropped.
     */
    fun parseJsonObject(raw: String): GMResult<JSONObject, String> {
        return try {
            GMResult.Ok(JSONObject(raw))
        } catch (_: Exception) {
            GMResult.Err("data is not a JSON object")
        }
    }

    fun parseNonEmptyString(key: String, json: JSONObject): GMResult<String, String> {
        if (!json.has(key)) return GMResult.Err("$key is missing")
        // opt does no coercion, so a number or boolean under the key fails here instead of being
        // turned into text, and a JSON null fails too.
        val value = json.opt(key) as? String ?: return GMResult.Err("$key is not a string")
        if (value.isBlank()) return GMResult.Err("$key is empty")
        return GMResult.Ok(value)
    }

    fun parseOptionalString(key: String, json: JSONObject): GMResult<String?, String> {
        if (!json.has(key)) return GMResult.Err("$key is missing")
        if (json.isNull(key)) return GMResult.Ok(null)
        val value = json.opt(key) as? String ?: return GMResult.Err("$key is not a string or null")
        return GMResult.Ok(value)
    }

    /**
     * Unlike parseOptionalString, a present non-null value must also be a non-blank string, while
     * null is still accepted.
     */
    fun parseOptionalRequiredString(key: String, json: JSONObject): GMResult<String?, String> {
        if (!json.has(key)) return GMResult.Err("$key is missing")
        if (json.isNull(key)) return GMResult.Ok(null)
        return when (val result = parseNonEmptyString(key, json)) {
            is GMResult.Err -> GMResult.Err(result.error)
            is GMResult.Ok -> GMResult.Ok(result.data)
        }
    }

    fun parseOptionalObject(key: String, json: JSONObject): GMResult<JSONObject?, String> {
        if (!json.has(key)) return GMResult.Err("$key is missing")
        if (json.isNull(key)) return GMResult.Ok(null)
        val value = json.opt(key) as? JSONObject ?: return GMResult.Err("$key is not an object or null")
        return GMResult.Ok(value)
    }

    fun parseFiniteNumber(key: String, json: JSONObject): GMResult<BigDecimal, String> {
        if (!json.has(key)) return GMResult.Err("$key is missing")
        val number = json.opt(key) as? Number ?: return GMResult.Err("$key is not a number")
        // Going through toString makes NaN and Infinity, which org.json can hold as Double, fail
        // here; for example "Infinity".toBigDecimalOrNull() is null.
        val decimal = number.toString().toBigDecimalOrNull()
            ?: return GMResult.Err("$key is not a finite number")
        return GMResult.Ok(decimal)
    }

    fun parseNonNegativeInt(key: String, json: JSONObject): GMResult<Int, String> {
        val decimal = when (val result = parseFiniteNumber(key, json)) {
            is GMResult.Err -> return GMResult.Err(result.error)
            is GMResult.Ok -> result.data
        }
        // stripTrailingZeros lets 3.0 (scale 0 after stripping) pass as 3, while 3.5 (scale 1)
        // fails; -1 and 2147483648 fail the range test.
        if (
            decimal < BigDecimal.ZERO ||
            decimal > MAX_INT_VALUE ||
            decimal.stripTrailingZeros().scale() > 0
        ) {
            return GMResult.Err("$key must be a non-negative Int")
        }
        return GMResult.Ok(decimal.toInt())
    }

    fun buildImageResourceJson(
        resource: ImageResource,
        mapShowPathToLocalPath: (String?) -> String?
    ): GMResult<JSONObject, Throwable> {
        // A blank URI rejects the whole resource, whereas a blank URL is simply left out of the
        // object.
        val resourceUri = resource.resourceUri
            .takeIf { it.isNotBlank() }
            ?: return GMResult.Err(IllegalArgumentException("image resource uri is empty"))
        val resourceUrl = resource.resourceUrl?.takeIf { it.isNotBlank() }
        return try {
            GMResult.Ok(
                JSONObject().apply {
                    put("ResourceFileType", 1)
                    put("ResourceUri", resourceUri)
                    put("ImageWidth", resource.width)
                    put("ImageHeight", resource.height)
                    resourceUrl?.let { put("ResourceUrl", it) }
                    put("ResourceThumbnailUrl", resource.thumbnailUrl.orEmpty())
                    // The caller's mapping decides the showPath value; a null or blank result
                    // leaves the key out.
                    mapShowPathToLocalPath(resource.localPath)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { put("showPath", it) }
                }
            )
        } catch (throwable: Throwable) {
            GMResult.Err(throwable)
        }
    }

    val MAX_INT_VALUE = BigDecimal.valueOf(Int.MAX_VALUE.toLong())

    val MAX_LONG_VALUE = BigDecimal.valueOf(Long.MAX_VALUE)
}
