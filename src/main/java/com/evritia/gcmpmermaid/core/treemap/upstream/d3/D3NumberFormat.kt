/*
 * Parses a d3-format style specifier with a regular expression into fill, alignment, sign, symbol,
 * zero, width, comma, precision, trim and type settings, then returns a closure that formats
 * doubles with them. The closure formats the absolute value through formatByType, which sends each
 * type to the fixed, exponent, significant-digit or rounded helper. It then optionally trims
 * trailing zeros and builds the sign prefix and a suffix that can hold an SI prefix, a percent
 * sign and a closing parenthesis. For fixed-point types the fraction is moved into the suffix, so
 * alignPadded and groupDigits pad and group only the integer digits.
 */
package com.evritia.gcmpmermaid.core.treemap.upstream.d3

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow

object D3NumberFormat {
    /**
     * Groups 1 to 10 are fill, alignment, sign, symbol, zero flag, width, comma, dot plus
     * precision, tilde and type; IGNORE_CASE lets an uppercase type letter match, and validTypes
     * then decides whether that letter is kept.
     */
    private val specifierPattern = Regex(
        "^(?:(.)?([<>=^]))?([+\\-( ])?([$#])?(0)?(\\d+)?(,)?(\\.\\d+)?(~)?([a-z%])?$",
        RegexOption.IGNORE_CASE,
    )
    private val validTypes = setOf("%", "b", "c", "d", "e", "f", "g", "o", "p", "r", "s", "X", "x")
    private val precisionTypes = setOf("g", "p", "r", "s")
    private val fixedPointTypes = setOf("d", "e", "f", "g", "p", "r", "s", "%")
    /**
     * Seventeen entries with the empty string at index 8, so an SI exponent group from -8 to 8
     * maps to index group + 8.
     */
    private val siPrefixes = listOf("y", "z", "a", "f", "p", "n", "\u00b5", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y")

    /** Builds a `d3-format`-compatible formatter for the given specifier, or returns null when it does not parse. */
    fun makeFormatter(
        source: String,
    ): ((Double) -> String)? {
        val match = specifierPattern.matchEntire(source) ?: return null
        var fill = match.groups[1]?.value ?: " "
        var alignment = match.groups[2]?.value ?: ">"
        val sign = match.groups[3]?.value ?: "-"
        val symbol = match.groups[4]?.value ?: ""
        var zero = match.groups[5] != null
        val width = match.groups[6]?.value?.toIntOrNull()
        var comma = match.groups[7] != null
        // drop(1) removes the leading dot, so ".3" gives precision 3.
        var precision = match.groups[8]?.value?.drop(1)?.toIntOrNull()
        var trim = match.groups[9] != null
        var rawType = match.groups[10]?.value ?: ""
        // "n" is handled as "g" with comma grouping turned on.
        if (rawType == "n") {
            comma = true
            rawType = "g"
        } else if (rawType !in validTypes) {
            // Unknown or missing type: default to trimmed "g" with 12 significant digits.
            if (precision == null) {
                precision = 12
            }
            trim = true
            rawType = "g"
        }
        // Either the "0" flag or an explicit "0=" fill and alignment turns on zero padding; zero
        // also changes how alignPadded groups digits.
        if (zero || (fill == "0" && alignment == "=")) {
            zero = true
            fill = "0"
            alignment = "="
        }
        val type = rawType
        // Significant-digit types clamp precision to 1..21 and the other types to 0..20, so ".0s"
        // becomes precision 1; with no precision the default is 6.
        val resolvedPrecision =
            when {
                precision == null -> 6
                type in precisionTypes -> precision.coerceIn(1, 21)
                else -> precision.coerceIn(0, 20)
            }
        var valuePrefix =
            when {
                symbol == "$" -> "$"
                // "#" adds a lowercase radix prefix for binary, octal and hex, so both "x" and "X"
                // get "0x".
                symbol == "#" && type in setOf("b", "o", "x", "X") -> "0${type.lowercase()}"
                else -> ""
            }
        val valueSuffix =
            when (type) {
                "%", "p" -> "%"
                else -> ""
            }
        return { value ->
            if (type == "c") {
                var body = formatByType(type, resolvedPrecision, value)
                body = alignPadded(width, valuePrefix, "", body + valueSuffix, fill, alignment, comma, zero)
                body
            } else {
                // 1.0 / -0.0 is negative infinity, which is how negative zero is detected.
                val negative = value < 0.0 || (value == 0.0 && 1.0 / value == Double.NEGATIVE_INFINITY)
                val magnitude = if (value.isNaN()) Double.NaN else abs(value)
                var body =
                    if (magnitude.isNaN()) {
                        "NaN"
                    } else {
                        formatByType(type, resolvedPrecision, magnitude)
                    }
                if (trim) {
                    // Zeros are trimmed only from a mantissa that has a decimal point, and the
                    // exponent is kept, so "1.500e+3" becomes "1.5e+3" while "100" stays as it is.
                    val exponentIndex = body.indexOfFirst { it == 'e' || it == 'E' }
                    val mantissa = if (exponentIndex >= 0) body.substring(0, exponentIndex) else body
                    val exponent = if (exponentIndex >= 0) body.substring(exponentIndex) else ""
                    if ('.' in mantissa) {
                        body = mantissa.trimEnd('0').trimEnd('.') + exponent
                    }
                }
                // A negative value that rounds to zero, such as -0.0001 with ".2f" giving "0.00",
                // loses its minus sign unless the sign option is "+".
                val zeroNumber = body.toDoubleOrNull() == 0.0
                val negativeSymbol =
                    when {
                        !negative || (zeroNumber && sign != "+") -> ""
                        sign == "(" -> "("
                        else -> "\u2212"
                    }
                // A negative value shows U+2212 or "("; a non-negative value shows a "+" or space
                // sign as written, while "-" and "(" show nothing.
                val displayPrefix = (negativeSymbol + if (negativeSymbol.isNotEmpty() || sign == "-" || sign == "(") "" else sign) + valuePrefix
                var displaySuffix = ""
                if (type == "s" && value.isFinite() && value != 0.0) {
                    // The SI group comes from the unrounded value: 1500 has floor(log10) 3, and 3
                    // / 3 gives group 1, which is "k".
                    val exponent = floor(floor(log10(abs(value))).toInt() / 3.0).toInt().coerceIn(-8, 8)
                    displaySuffix += siPrefixes[exponent + 8]
                }
                if (valueSuffix.isNotEmpty()) {
                    displaySuffix += valueSuffix
                }
                if (negativeSymbol.isNotEmpty() && sign == "(") {
                    displaySuffix += ")"
                }
                if (type in fixedPointTypes) {
                    // Move everything after the integer digits into the suffix so grouping only touches the integer part.
                    val intEnd = body.indexOfFirst { it < '0' || it > '9' }
                    if (intEnd >= 0) {
                        displaySuffix = (if (body[intEnd] == '.') "." else "") + (if (body[intEnd] == '.') body.substring(intEnd + 1) else body.substring(intEnd)) + displaySuffix
                        body = body.substring(0, intEnd)
                    }
                }
                body = alignPadded(width, displayPrefix, body, displaySuffix, fill, alignment, comma, zero)
                body
            }
        }
    }

    /**
     * Without zero padding the digits are grouped first and the fill is added afterwards; with
     * zero padding plus commas, the zero fill is grouped together with the digits.
     */
    private fun alignPadded(
        width: Int?,
        prefix: String,
        value: String,
        suffix: String,
        fill: String,
        align: String,
        comma: Boolean,
        zero: Boolean,
    ): String {
        var padding: String
        var body = value
        if (comma && !zero) {
            body = groupDigits(Int.MAX_VALUE, body)
        }
        var length = prefix.length + body.length + suffix.length
        padding = if (width != null && length < width) fill.repeat(width - length) else ""
        if (comma && zero) {
            // Grouping is capped at width minus suffix length: for "08,d" and 1234, groupDigits(8,
            // "00001234") gives "0,001,234".
            length = if (padding.isEmpty() || width == null) Int.MAX_VALUE else width - suffix.length
            body = groupDigits(length, padding + body)
            padding = ""
        }
        // For "^" an odd amount of padding leaves the extra fill character on the right.
        return when (align) {
            "^" -> padding.substring(0, padding.length / 2) + prefix + body + suffix + padding.substring(padding.length / 2)
            "=" -> prefix + padding + body + suffix
            "<" -> prefix + body + suffix + padding
            else -> padding + prefix + body + suffix
        }
    }

    /**
     * Splits into three-character chunks starting from the right; iChunk counts the characters
     * used plus one separator per chunk, and once it passes maxLength the loop stops after a final
     * shortened chunk.
     */
    private fun groupDigits(
        maxLength: Int,
        value: String,
    ): String {
        val parts = ArrayList<String>()
        var iValue = value.length
        var iChunk = 0
        while (iValue > 0) {
            var chunkSize = if (iChunk + 3 + 1 > maxLength) max(1, maxLength - iChunk) else 3
            var start = iValue - chunkSize
            if (start < 0) start = 0
            parts.add(value.substring(start, iValue))
            iChunk += chunkSize + 1
            if (iChunk > maxLength) break
            iValue = start
        }
        return parts.asReversed().joinToString(",")
    }

    private fun formatByType(
        type: String,
        precision: Int,
        value: Double,
    ): String =
        when (type) {
            "s" -> {
                if (value.isFinite() && value != 0.0) {
                    // Divides the value by the clamped SI power so the mantissa lies in [1, 1000)
                    // within the prefix range.
                    val exponent = floor(floor(log10(value)).toInt() / 3.0).toInt()
                    formatRounded(value / 10.0.pow(exponent.coerceIn(-8, 8) * 3.0), precision)
                } else {
                    formatSignificant(value, precision)
                }
            }
            "r" -> formatRounded(value, precision)
            "p" -> formatRounded(value * 100.0, precision)
            "e" -> formatExponent(value, precision)
            "f" -> formatFixed(value, precision)
            "g" -> formatSignificant(value, precision)
            "d" -> roundToLong(value).toString()
            "b" -> roundToLong(value).toString(2)
            "o" -> roundToLong(value).toString(8)
            "x" -> roundToLong(value).toString(16)
            "X" -> roundToLong(value).toString(16).uppercase()
            "%" -> formatFixed(value * 100.0, precision)
            "c" -> formatShortest(value)
            else -> formatSignificant(value, precision)
        }

    private fun formatShortest(value: Double): String =
        when {
            value.isNaN() -> "NaN"
            value == Double.POSITIVE_INFINITY -> "Infinity"
            value == Double.NEGATIVE_INFINITY -> "-Infinity"
            value == 0.0 -> "0"
            // Whole values within the Long range print without a ".0" suffix.
            value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE -> value.toLong().toString()
            else -> value.toString().replace("E+", "e+").replace("E", "e")
        }

    /**
     * Rounds halves upward, so 2.5 becomes 3.
     */
    private fun roundToLong(value: Double): Long = floor(value + 0.5).toLong()

    private fun formatSignificant(value: Double, precision: Int): String {
        if (!value.isFinite() || value == 0.0) return if (value == 0.0) formatFixed(0.0, precision - 1) else formatShortest(value)
        val exponent = floor(log10(value)).toInt()
        // Switches to exponent form when the exponent is below -6 or at least the precision:
        // 123456 with precision 3 becomes "1.23e+5".
        return if (exponent < -6 || exponent >= precision) formatExponent(value, precision - 1) else formatFixed(value, (precision - exponent - 1).coerceAtLeast(0))
    }

    private fun formatExponent(value: Double, precision: Int): String {
        if (!value.isFinite() || value == 0.0) return if (value == 0.0) formatFixed(0.0, precision) + "e+0" else formatShortest(value)
        var exponent = floor(log10(value)).toInt()
        val scale = 10.0.pow(minOf(precision, 15))
        // The coefficient is rounded to at most 15 decimals; if rounding carries it to 10, for
        // example 9.999 at precision 2, it becomes 1.00 with the exponent raised by one.
        var coefficient = floor(value / 10.0.pow(exponent) * scale + 0.5) / scale
        if (coefficient >= 10.0) {
            coefficient /= 10.0
            exponent++
        }
        // A negative exponent already carries its minus sign from toString, so only "+" is added
        // here.
        val sign = if (exponent >= 0) "+" else ""
        return formatFixed(coefficient, precision) + "e$sign$exponent"
    }

    private fun formatFixed(value: Double, precision: Int): String {
        if (!value.isFinite()) return formatShortest(value)
        if (value >= 1e21) return formatShortest(value)
        // The scale is capped at 10^15; any precision beyond 15 is filled with trailing zeros in
        // fractionText.
        val scale = 10.0.pow(minOf(precision, 15))
        val rounded = floor(value * scale + 0.5) / scale
        val integer = floor(rounded)
        if (precision == 0) return integer.toLong().toString()
        // The fraction is rounded again from the remainder and left-padded: 0.05 at precision 3
        // gives fraction 50, which becomes "0.050".
        val fraction = ((rounded - integer) * scale + 0.5).toLong()
        val fractionText =
            fraction
                .toString()
                .padStart(minOf(precision, 15), '0')
                .let { it + "0".repeat(maxOf(0, precision - 15)) }
        return integer.toLong().toString() + "." + fractionText
    }

    private fun formatRounded(value: Double, precision: Int): String {
        if (!value.isFinite() || value == 0.0) return formatShortest(value)
        // A negative fixedDigits means rounding to the left of the decimal point: 12345 with
        // precision 2 gives -3, so the value is rounded to 12000.
        val fixedDigits = precision - floor(log10(value)).toInt() - 1
        return if (fixedDigits >= 0) {
            formatFixed(value, fixedDigits)
        } else {
            val scale = 10.0.pow(-fixedDigits)
            formatShortest(floor(value / scale + 0.5) * scale)
        }
    }
}
