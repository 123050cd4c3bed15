package cyvidor

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Read text asset.
 */
internal fun Context.readAssetText(path: String, charset: Charset = Charsets.UTF_8) =
	assets.open(path).bufferedReader(charset).use { it.readText() }

/**
 * Looks the path up on the classpath, not in Android assets, and returns null instead of throwing
 * when no class loader or resource exists.
 */
internal fun String.readResourceText(): String? {
	val classLoader = NoOpAction::class.java.classLoader ?: return null
	val resource = classLoader.getResource(this) ?: return null
	val bytes = resource.openStream().use {
		it.readBytes()
	}
	return String(bytes, Charsets.UTF_8)
}

/**
 * Convert bytes to hex string.
 */
internal fun ByteArray.bytesToHex(): String = joinToString("") {
	"%02x".format(it)
}

/**
 * Get nullable string from JSONObject.
 */
internal fun JSONObject.getStringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

/**
 * Get nullable Boolean from JSONObject.
 */
internal fun JSONObject.getBooleanOrNull(key: String): Boolean? = if (has(key) && !isNull(key)) getBoolean(key) else null

/**
 * Get nullable Int from JSONObject.
 */
internal fun JSONObject.getIntOrNull(key: String): Int? = if (has(key) && !isNull(key)) getInt(key) else null

/**
 * Get nullable Any from JSONObject.
 */
internal fun JSONObject.optAny(key: String): Any? = if (has(key) && !isNull(key)) get(key) else null

/**
 * Get nullable JSONArray from JSONObject.
 */
internal fun JSONObject.getJSONArrayOrNull(key: String): JSONArray? = runCatching {
	// getJSONArray throws when the value is not an array; runCatching turns that into null, while
	// the sibling getters still throw on a wrong type.
	if (has(key) && !isNull(key)) getJSONArray(key) else null
}.getOrNull()

/**
 * Get nullable JSONObject from JSONObject.
 */
internal fun JSONObject.getJSONObjectOrNull(key: String): JSONObject? = if (has(key) && !isNull(key)) getJSONObject(key) else null

/**
 * Convert HEX string to byte array.
 */
internal fun String.hexToBytes(): ByteArray = if (length % 2 == 0) {
	// Each two-character chunk becomes one byte, e.g. "0aff" gives [10, -1], since 255 wraps to -1
	// as a Byte.
	chunked(2).map {
		it.toInt(16).toByte()
	}.toByteArray()
} else {
	throw IllegalStateException("Must have an even length")
}
