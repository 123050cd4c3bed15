package com.pribelor.business.quiz.detail

import app.chatinput.config.ImageResource
import com.ss.android.common.utility.model.Result2
import java.math.BigDecimal
import org.json.JSONObject

internal object JsonFieldParser {

    /**
     * Any parse failure, including malformed text, becomes one fixed error message, so the cause
     * is not passed on.
     */
    fun parseJsonObject(raw: String): Result2<JSONObject, String> {
        return try {
            Result2.Ok(JSONObject(raw))
        } catch (_: Exception) {
            Result2.Err("data is not a JSON object")
        }
    }

    fun parseNonEmptyString(key: String, json: JSONObject): Result2<String, String> {
        if (!json.has(key)) return Result2.Err("$key is missing")
        // has() is also true for an explicit JSON null, which is not a String and so is reported
        // as "not a string".
        val value = json.opt(key) as? String ?: return Result2.Err("$key is not a string")
        if (value.isBlank()) return Result2.Err("$key is empty")
        return Result2.Ok(value)
    }

    fun parseOptionalString(key: String, json: JSONObject): Result2<String?, String> {
        if (!json.has(key)) return Result2.Err("$key is missing")
        if (json.isNull(key)) return Result2.Ok(null)
        val value = json.opt(key) as? String ?: return Result2.Err("$key is not a string or null")
        return Result2.Ok(value)
    }

    /**
     * Missing key is an error and JSON null gives Ok(null). A present value must be a non-blank
     * string.
     */
    fun parseOptionalRequiredString(key: String, json: JSONObject): Result2<String?, String> {
        if (!json.has(key)) return Result2.Err("$key is missing")
        if (json.isNull(key)) return Result2.Ok(null)
        return when (val result = parseNonEmptyString(key, json)) {
            is Result2.Err -> Result2.Err(result.error)
            is Result2.Ok -> Result2.Ok(result.data)
        }
    }

    fun parseOptionalObject(key: String, json: JSONObject): Result2<JSONObject?, String> {
        if (!json.has(key)) return Result2.Err("$key is missing")
        if (json.isNull(key)) return Result2.Ok(null)
        val value = json.opt(key) as? JSONObject ?: return Result2.Err("$key is not an object or null")
        return Result2.Ok(value)
    }

    fun parseFiniteNumber(key: String, json: JSONObject): Result2<BigDecimal, String> {
        if (!json.has(key)) return Result2.Err("$key is missing")
        val number = json.opt(key) as? Number ?: return Result2.Err("$key is not a number")
        // A non-finite Double prints as "NaN" or "Infinity", which BigDecimal cannot parse, so it
        // becomes an error here.
        val decimal = number.toString().toBigDecimalOrNull()
            ?: return Result2.Err("$key is not a finite number")
        return Result2.Ok(decimal)
    }

    fun parseNonNegativeInt(key: String, json: JSONObject): Result2<Int, String> {
        val decimal = when (val result = parseFiniteNumber(key, json)) {
            is Result2.Err -> return Result2.Err(result.error)
            is Result2.Ok -> result.data
        }
        // Stripping trailing zeros accepts whole values written with decimals: 3.0 gives 3 (scale
        // 0), but 2.50 gives 2.5 (scale 1) and is rejected.
        if (
            decimal < BigDecimal.ZERO ||
            decimal > MAX_INT_VALUE ||
            decimal.stripTrailingZeros().scale() > 0
        ) {
            return Result2.Err("$key must be a non-negative Int")
        }
        return Result2.Ok(decimal.toInt())
    }

    fun buildImageResourceJson(
        resource: ImageResource,
        mapShowPathToLocalPath: (String?) -> String?
    ): Result2<JSONObject, Throwable> {
        // A blank URI fails before any JSON is built.
        val resourceUri = resource.resourceUri
            .takeIf { it.isNotBlank() }
            ?: return Result2.Err(IllegalArgumentException("image resource uri is empty"))
        val resourceUrl = resource.resourceUrl?.takeIf { it.isNotBlank() }
        // An exception thrown by put or by the mapping callback is returned as Err rather than
        // thrown.
        return try {
            Result2.Ok(
                JSONObject().apply {
                    put("ResourceFileType", 1)
                    put("ResourceUri", resourceUri)
                    put("ImageWidth", resource.width)
                    put("ImageHeight", resource.height)
                    // ResourceUrl is left out when null or blank, while the thumbnail key is
                    // always written, empty when absent.
                    resourceUrl?.let { put("ResourceUrl", it) }
                    put("ResourceThumbnailUrl", resource.thumbnailUrl.orEmpty())
                    // showPath is written only when the mapped local path is non-blank.
                    mapShowPathToLocalPath(resource.localPath)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { put("showPath", it) }
                }
            )
        } catch (throwable: Throwable) {
            Result2.Err(throwable)
        }
    }

    val MAX_INT_VALUE = BigDecimal.valueOf(Int.MAX_VALUE.toLong())

    val MAX_LONG_VALUE = BigDecimal.valueOf(Long.MAX_VALUE)
}
