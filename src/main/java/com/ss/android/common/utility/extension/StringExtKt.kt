/*
 * Builds styled text by colouring either the first match of a substring or an explicit index
 * range, and escapes a leading "N. " so markdown does not read it as a list item. It also offers
 * null-tolerant parsing, fallback and emptiness checks for strings and other values. Many
 * functions only forward to another, so the colour helpers all end in the two span builders and
 * the emptiness checks end in hasText. No state is shared, and none of the functions depends on
 * call order.
 */
package com.ss.android.common.utility.extension

import android.graphics.Typeface
import java.io.File
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import com.ss.android.common.utility.GsonUtils
import logging.Logger
import monitor.ErrorReporter

fun String.applyColorSpanToText(
    colorText: String,
    @ColorRes colorResId: Int,
    isBold: Boolean? = false,
    spannable: Typeface? = null
): SpannableString {
    return run {
        // Only the first occurrence is styled; for example, "Pay 5 now" with colorText "5" gives
        // start 4 and end 5.
        val start = indexOf(colorText)
        val end = start + colorText.length
        // A missing colorText makes indexOf return -1. That case is reported with both strings,
        // and an unstyled copy is returned instead of throwing.
        if (start < 0 || end > this.length) {
            ErrorReporter.ensure?.ensureNotReachHere("setForegroundSpan", mapOf(
                "originStr" to this,
                "targetStr" to colorText
            ))
            SpannableString(this)
        } else {
            val spannableString = SpannableString(this)
            spannableString.setSpan(
                ForegroundColorSpan(getColorCompat(colorResId)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // isBold is nullable, and only true adds bold, so null behaves like false.
            if (isBold == true) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // A non-null typeface adds a third span over the same start..end range as the colour.
            if (spannable != null) {
                spannableString.setSpan(
                    CustomTypefaceSpan(spannable),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }
}

fun CharSequence?.applyForegroundSpanRange(
    startSpan: Int,
    endSpan: Int,
    color: Int
): CharSequence? {
    // If the text is null or blank or the range falls outside it, the input is returned as it is,
    // null included. Otherwise a styled copy is built and the receiver is not changed. For
    // example, "hello" with 1..3 colours "el".
    return if (this.isNullOrBlank() || startSpan < 0 || endSpan < 0 || endSpan < startSpan || endSpan > this.length) {
        this
    } else {
        val spannableString = SpannableStringBuilder(this)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startSpan,
            endSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString
    }
}

/**
 * 避免在markdown布局中把"1.asdasdasd"中的"1."当成列表。
 */
fun String.escapeMarkdownNumbering(): String {
    return try {
        // The regex matches only at the very start: optional whitespace, digits, a dot and one
        // space.
        val pattern = Regex("""^(\s*)(\d+)\. """)
        val matchResult = pattern.find(this)

        if (matchResult != null) {
            val listMarker = matchResult.groupValues[1] // 空格
            val numberPart = matchResult.groupValues[2] // 数字部分（如 "1"）
            // For "1. foo", start is 0+1=1, head is "1" and tail is ". foo", so the result is "1\.
            // foo" with the dot escaped.
            val start = listMarker.length + numberPart.length
            val head = this.substring(0, start)
            val tail = this.substring(start)
            "$head\\$tail"
        } else {
            this
        }
    } catch (e: Exception) {
        // Any failure is logged and the original text is returned unchanged.
        Logger.e("StringExt", "escapeMarkdownNumbering err: ${e.message}")
        this
    }
}

/**
 * A blank receiver falls back to default, so "  ".firstNonEmpty("a") gives "a". When both are
 * blank the result is "".
 */
fun <T : CharSequence?> T.firstNonEmpty(default: T?): String {
    return when {
        !this.isNullOrBlank() -> this.toString()
        !default.isNullOrBlank() -> default.toString()
        else -> ""
    }
}

/**
 * Whitespace-only text counts as text here, unlike isNotBlankAndEmpty.
 */
fun <T : CharSequence?> T.hasText(): Boolean = !this.isNullOrEmpty()

fun String?.parseBooleanSafe(): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }
    return try {
        // Only "true", ignoring case, gives true. Other text such as "yes" or "1" gives false.
        this.toBoolean()
    } catch (e: Exception) {
        false
    }
}

fun String?.parseFloatToInt(): Int {
    if (this.isNullOrBlank()) {
        return 0
    }
    return try {
        // The value is truncated toward zero, so "3.9" gives 3 and "-2.7" gives -2. Text that does
        // not parse gives 0.
        this.toFloat().toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * Converts any object to a JSON string.
 *
 * @return JSON string representation of the object
 */
fun Any?.toJson(): String {
    return GsonUtils.toJson(this)
}

/** True when the text is neither null nor blank. */
fun isValidString(text: String?): Boolean = !text.isNullOrBlank()

/** True for an http or https URL. */
fun String.isValidUrl(): Boolean = android.webkit.URLUtil.isNetworkUrl(this)

/** A package or app name for a log: the name, or "none" when there is none. */
fun String?.toDisplayName(): String = this ?: "none"

/**
 * Same result as applyColorSpanToText, with the same first-match and not-found rules.
 */
fun String.spannableString(
    colorText: String,
    @ColorRes colorResId: Int,
    isBold: Boolean? = false,
    typeface: Typeface? = null
): SpannableString = applyColorSpanToText(colorText, colorResId, isBold, typeface)

fun CharSequence?.hasContent(): Boolean = hasText()

fun CharSequence?.isNotEmpty(): Boolean = hasText()

fun CharSequence?.isNotBlankAndEmpty(): Boolean = !isNullOrBlank()

fun String?.isValidTitle(): Boolean = isValid()

fun String?.orEmpty(): String = this ?: ""

fun String?.orEmptyText(): String = this ?: ""

fun String?.toNonNullString(): String = this ?: ""

/**
 * Only null or "" get def; " " is returned as it is.
 */
fun String?.stringOrDefault(def: String): String = if (isNullOrEmpty()) def else this

/** Whether the path names an existing file. */
fun String?.isValidFilePath(): Boolean = !isNullOrBlank() && File(this).isFile

/** Spaces become dots, e.g. "a b" gives "a.b". */
fun String?.replaceSpaceWithDot(): String = orEmpty().replace(' ', '.')

/** This key and [other] joined by "_". */
fun String.joinKey(other: String): String = "${this}_$other"

fun Any?.toSafeString(): String = ExtensionUtils.toSafeString(this)

fun Any?.toStringSafely(): String = ExtensionUtils.toSafeString(this)

/** toString() of the value, or [def] when it is null. */
fun Any?.toString(def: String?): String? = this?.toString() ?: def

/**
 * Returns def only when the receiver is null, so it can still return null.
 */
fun Any?.toStringOr(def: String?): String? = toString(def)

fun Boolean.toBitString(): String = BooleanExtensionsKt.toBitString(this)

/**
 * These three aliases all forward to toBitString, so they always give the same text.
 */
fun Boolean.toFlag(): String = toBitString()

fun Boolean.toReportValue(): String = toBitString()

fun Boolean.toTrackValue(): String = toBitString()

/** The simple class name of the value ("null" for null), for logs. */
fun Any?.typeName(): String = this?.javaClass?.simpleName ?: "null"

/**
 * Same as typeName, so null gives "null".
 */
fun Any?.describe(): String = typeName()

/** The identity hash of the value in hex, for logs. */
fun Any?.toHashString(): String = Integer.toHexString(System.identityHashCode(this))

/** [text] with [start] until [end] in [color]; a range that does not fit leaves it as it is. */
fun setColorSpan(start: Int, end: Int, color: Int, text: CharSequence?): CharSequence? =
    text.applyForegroundSpanRange(start, end, color)

fun colorSpan(start: Int, end: Int, color: Int, text: CharSequence?): CharSequence? = setColorSpan(start, end, color, text)

/**
 * An invalid range leaves text unstyled, because the range builder then returns its input.
 */
fun highlightText(start: Int, end: Int, color: Int, text: CharSequence): CharSequence =
    text.applyForegroundSpanRange(start, end, color) ?: text

object StringExtensions {
    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()
}

/**
 * Both methods go through hasText, so whitespace-only text counts as content.
 */
object ToStringExt {
    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = text.hasText()

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text.hasText()
}
