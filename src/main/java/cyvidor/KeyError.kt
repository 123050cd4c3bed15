package cyvidor

/**
 * Sealed class representing different types of errors related to keys.
 */
sealed class KeyError(
	open val key: String?,
) {
	/**
	 * Represents the case where a key is empty.
	 */
	object EmptyKey : KeyError(null)

	/**
	 * Represents the case where no key is found.
	 * @param key The text representation of the key.
	 */
	data class NoKey(override val key: String) : KeyError(key)

	/**
	 * Represents the case where the JSON type of a key is invalid.
	 * @param key The text representation of the key.
	 * @param jsonType The actual JSON type.
	 * @param expectedJsonType The expected JSON type.
	 */
	data class InvalidJsonType(override val key: String, val jsonType: JsonValueType, val expectedJsonType: JsonValueType) :
		KeyError(key)

	/**
	 * Represents the case where there is an encoding error related to a key.
	 * @param key The text representation of the key.
	 * @param value The text representation of the value.
	 */
	data class Encoding(override val key: String, val value: String) : KeyError(key)
}
