package app.ext.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.ss.android.common.utility.extension.colorOf

/** [text] with its first [specialPart] in the colour [specialPartTextColor], and the size and face given. */
fun makePartColorText(
    text: String,
    specialPart: String,
    specialPartTextColor: Int,
    specialPartBold: Boolean = false,
    specialPartTextSp: Int? = null,
    specialPartTypeface: Typeface? = null,
): SpannableString {
    val spannable = SpannableString(text)
    val start = text.indexOf(specialPart)
    if (start < 0 || specialPart.isEmpty()) return spannable
    val end = start + specialPart.length
    spannable.setSpan(ForegroundColorSpan(colorOf(specialPartTextColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (specialPartBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    specialPartTextSp?.let { spannable.setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    specialPartTypeface?.let { spannable.setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return spannable
}

fun Float.format2F(): String = String.format("%.2f", this)
