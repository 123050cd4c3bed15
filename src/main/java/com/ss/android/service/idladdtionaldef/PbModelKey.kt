/*
 * Model keys as a sealed type: four singleton objects for fixed strings, plus a data class that
 * wraps any other string. The factory turns a raw string into the matching singleton or a
 * CustomKey. The Gson serializer writes any key back as its plain string, so a key survives a
 * round trip through its text.
 */
package com.ss.android.service.idladdtionaldef

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

sealed interface PbModelKey {
    val key: String

    object GauthAiKey : PbModelKey {
        const val KEY = "gauth_ai"
        override val key: String
            get() = KEY
        override fun toString(): String = KEY
    }

    object GauthAiProKey : PbModelKey {
        const val KEY = "gauth_ai_pro"
        override val key: String
            get() = KEY
        override fun toString(): String = KEY
    }

    object Gpt4Key : PbModelKey {
        const val KEY = "gpt-4"
        override val key: String
            get() = KEY
        override fun toString(): String = KEY
    }

    object GeminiKey : PbModelKey {
        const val KEY = "gemini"
        override val key: String
            get() = KEY
        override fun toString(): String = KEY
    }

    /**
     * Equality compares the wrapped string. CustomKey("gemini") is not equal to GeminiKey, but
     * fromKey returns the singleton for such strings.
     */
    data class CustomKey(private val customKey: String) : PbModelKey {
        override val key: String
            get() = customKey
        override fun toString(): String = key
    }

    class PbModelKeySerializer : JsonSerializer<PbModelKey> {
        override fun serialize(
            src: PbModelKey?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // A null source becomes this literal placeholder text, not JSON null.
            return JsonPrimitive(src?.key ?: "Null PbModelKey")
        }
    }

    // Maps a backend key to a known model key, or wraps an unknown one
    companion object PbModelKeyFactory {
        /**
         * Matching is exact and case sensitive: "gemini" gives GeminiKey, while "Gemini" gives
         * CustomKey("Gemini").
         */
        fun fromKey(key: String): PbModelKey {
            return when (key) {
                GauthAiKey.key -> GauthAiKey
                GauthAiProKey.key -> GauthAiProKey
                Gpt4Key.key -> Gpt4Key
                GeminiKey.key -> GeminiKey
                else -> CustomKey(key)
            }
        }
    }
}
