package com.evritia.gcmpmermaid.core

/**
 * Reads a CSS colour: `#rgb`, `#rgba`, `#rrggbb`, `#rrggbbaa`, `rgb()`/`rgba()`, `hsl()`/`hsla()`,
 * `transparent`, or one of the sixteen basic colour names and `orange` (any case).
 */
object ColorParser {
    private val names = mapOf(
        "black" to 0x000000, "silver" to 0xC0C0C0, "gray" to 0x808080, "grey" to 0x808080, "white" to 0xFFFFFF,
        "maroon" to 0x800000, "red" to 0xFF0000, "purple" to 0x800080, "fuchsia" to 0xFF00FF, "green" to 0x008000,
        "lime" to 0x00FF00, "olive" to 0x808000, "yellow" to 0xFFFF00, "navy" to 0x000080, "blue" to 0x0000FF,
        "teal" to 0x008080, "aqua" to 0x00FFFF, "orange" to 0xFFA500,
    )
    private val function = Regex("^(rgba?|hsla?)\\s*\\(([^)]*)\\)$", RegexOption.IGNORE_CASE)

    /** The colour [value] names, or null when it names none. */
    fun parse(value: String): SceneColor? {
        val text = value.trim().lowercase()
        if (text == "transparent") return SceneColor(0L)
        names[text]?.let { return SceneColor(0xFF000000L or it.toLong()) }
        if (text.startsWith("#")) return parseHex(text.substring(1))
        val match = function.matchEntire(text) ?: return null
        val parts = match.groupValues[2].split(',', '/', ' ').filter { it.isNotBlank() }
        if (parts.size !in 3..4) return null
        val alpha = if (parts.size == 4) channel(parts[3], 1f) ?: return null else 1f
        val (r, g, b) = if (match.groupValues[1].startsWith("rgb")) {
            Triple(channel(parts[0], 255f) ?: return null, channel(parts[1], 255f) ?: return null, channel(parts[2], 255f) ?: return null)
        } else {
            val hue = parts[0].removeSuffix("deg").toFloatOrNull() ?: return null
            hslToRgb(hue, channel(parts[1], 1f) ?: return null, channel(parts[2], 1f) ?: return null)
        }
        return argb(alpha, r, g, b)
    }

    private fun parseHex(digits: String): SceneColor? {
        if (digits.any { Character.digit(it, 16) < 0 }) return null
        val full = when (digits.length) {
            3, 4 -> digits.map { "$it$it" }.joinToString("")
            6, 8 -> digits
            else -> return null
        }
        val rgb = full.substring(0, 6).toLong(16)
        val alpha = if (full.length == 8) full.substring(6).toLong(16) else 0xFFL
        return SceneColor((alpha shl 24) or rgb)
    }

    /** A number, or a percentage of [max]; clamped to 0..[max]. */
    private fun channel(text: String, max: Float): Float? {
        val number = if (text.endsWith("%")) text.dropLast(1).toFloatOrNull()?.let { it / 100f * max } else text.toFloatOrNull()
        return number?.coerceIn(0f, max)
    }

    private fun hslToRgb(hue: Float, saturation: Float, lightness: Float): Triple<Float, Float, Float> {
        val h = ((hue % 360f) + 360f) % 360f / 60f
        val chroma = (1f - kotlin.math.abs(2f * lightness - 1f)) * saturation
        val x = chroma * (1f - kotlin.math.abs(h % 2f - 1f))
        val (r, g, b) = when (h.toInt()) {
            0 -> Triple(chroma, x, 0f)
            1 -> Triple(x, chroma, 0f)
            2 -> Triple(0f, chroma, x)
            3 -> Triple(0f, x, chroma)
            4 -> Triple(x, 0f, chroma)
            else -> Triple(chroma, 0f, x)
        }
        val m = lightness - chroma / 2f
        return Triple((r + m) * 255f, (g + m) * 255f, (b + m) * 255f)
    }

    private fun argb(alpha: Float, r: Float, g: Float, b: Float): SceneColor {
        fun byte(v: Float) = (v + 0.5f).toInt().coerceIn(0, 255).toLong()
        return SceneColor((byte(alpha * 255f) shl 24) or (byte(r) shl 16) or (byte(g) shl 8) or byte(b))
    }
}
