/*
 * Typed readers for org.json objects: each require* extension fetches a key with opt, throws a
 * missing-key error when opt returns null, and throws a type error when the value is not the
 * wanted Java type. No value is ever converted except Int to Long. The private builders wrap these
 * cases in ErrorTypeException over a KeyError, while encodingError and invalidTypeError build the
 * same exception straight from their arguments.
 */
package cyvidor

import org.json.JSONArray
import org.json.JSONObject

/**
 * KeyError.NoKey carries only the key name, not the object searched.
 */
private fun missingKeyError(key: String): ErrorTypeException =
    ErrorTypeException(KeyError.NoKey(key))

/**
 * Builds the error for [value] found under [key] when [expectedType] was wanted. A value of the
 * expected type, or of a type not listed here, gives an error without details.
 */
private fun typeMismatchError(key: String, value: Any?, expectedType: JsonValueType): ErrorTypeException =
    when (value) {
        is String ->
            if (expectedType != JsonValueType.StringType)
                // The actual type comes from the branch matched and the expected one from the
                // caller, so requireString on the value 5 takes the Int branch and gives
                // InvalidJsonType(key, IntType, StringType).
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.StringType,
                    expectedType))
            else ErrorTypeException()

        is Int ->
            if (expectedType != JsonValueType.IntType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.IntType,
                    expectedType))
            else
                ErrorTypeException()
        is Long ->
            if (expectedType != JsonValueType.LongType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.LongType,
                    expectedType))
            else
                ErrorTypeException()

        is Boolean ->
            if (expectedType != JsonValueType.BooleanType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.BooleanType,
                    expectedType))
            else
                ErrorTypeException()
        is Float ->
            if (expectedType != JsonValueType.FloatType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.FloatType,
                    expectedType))
            else
                ErrorTypeException()

        is Double ->
            if (expectedType != JsonValueType.DoubleType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.DoubleType,
                    expectedType))
            else
                ErrorTypeException()

        is JSONObject ->
            if (expectedType != JsonValueType.ObjectType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.ObjectType,
                    expectedType))
            else
                ErrorTypeException()

        is JSONArray ->
            if (expectedType != JsonValueType.ArrayType)
                ErrorTypeException(KeyError.InvalidJsonType(
                    key,
                    JsonValueType.ArrayType,
                    expectedType))
            else
                ErrorTypeException()

        else -> ErrorTypeException()
    }

public fun encodingError(key: String, value: String): ErrorTypeException =
    ErrorTypeException(KeyError.Encoding(key, value))

/**
 * Same KeyError as typeMismatchError, but the caller names the actual type instead of having it
 * read off a value.
 */
internal fun invalidTypeError(key: String, actualType: JsonValueType, expectedType: JsonValueType): ErrorTypeException =
    ErrorTypeException(KeyError.InvalidJsonType(key, actualType, expectedType))

@Throws(ErrorTypeException::class)
public fun JSONObject.requireBoolean(key: String): Boolean {
    // opt gives null only for an absent key, while a JSON null is JSONObject.NULL; that passes
    // here, fails the type test, and reaches typeMismatchError's else branch, so {"a": null}
    // yields an ErrorTypeException without details.
    val value = opt(key) ?: throw missingKeyError(key)
    // Only a JSON true or false passes; the string "true" is reported as StringType.
    if (value !is Boolean) {
        throw typeMismatchError(key, value, JsonValueType.BooleanType)
    }
    return value
}

@Throws(ErrorTypeException::class)
public fun JSONObject.requireInt(key: String): Int {
    val value = opt(key) ?: throw missingKeyError(key)
    // Numbers are never truncated: 2.5 is reported with its own Float or Double type, and a number
    // held as a Long, such as one beyond Int range, fails the next check as LongType.
    if (value is Float) {
        throw typeMismatchError(key, value, JsonValueType.IntType)
    }
    if (value is Double) {
        throw typeMismatchError(key, value, JsonValueType.IntType)
    }
    if (value !is Int) {
        throw typeMismatchError(key, value, JsonValueType.IntType)
    }
    return value
}

@Throws(ErrorTypeException::class)
public fun JSONObject.requireJSONArray(key: String): JSONArray {
    val value = opt(key) ?: throw missingKeyError(key)
    if (value !is JSONArray) {
        throw typeMismatchError(key, value, JsonValueType.ArrayType)
    }
    return value
}

@Throws(ErrorTypeException::class)
public fun JSONObject.requireJSONObject(key: String): JSONObject {
    val value = opt(key) ?: throw missingKeyError(key)
    if (value !is JSONObject) {
        throw typeMismatchError(key, value, JsonValueType.ObjectType)
    }
    return value
}

@Throws(ErrorTypeException::class)
public fun JSONObject.requireLong(key: String): Long {
    // A Double falls to the else branch and gets a type error, and a number type not listed in
    // typeMismatchError, such as BigDecimal, gets one without details.
    val value = opt(key) ?: throw missingKeyError(key)
    // An Int value is accepted and widened
    return when (value) {
        is Long -> value
        is Int -> value.toLong()
        else -> throw typeMismatchError(key, value, JsonValueType.LongType)
    }
}

@Throws(ErrorTypeException::class)
public fun JSONObject.requireString(key: String): String {
    val value = opt(key) ?: throw missingKeyError(key)
    // No conversion: the number 5 fails here, and only "5" passes.
    if (value !is String) {
        throw typeMismatchError(key, value, JsonValueType.StringType)
    }
    return value
}
