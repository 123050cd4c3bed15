// Stand-in for the LaTeX view SDK's markup parser (outside SDK, no registry serves it). The formula
// renderer is not in this build: the markup tags are dropped, leaving their content (the formula
// source) as plain text with its character entities decoded.
package com.edu.ev.latex.android

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import internal.latex.render.android.text.LaTeXUtils

class TextParserHelper(
    val context: Context,
    val textSize: Float,
    val textStyle: Int,
    val paramsMap: HashMap<String, Any>?,
    val defaultWidth: Int,
    val canvasHeight: Int,
    val imageLoader: Any?,
    val customTagParseHandler: ((String, Editable, Int, HashMap<String, String>) -> Boolean)? = null,
) {
    lateinit var snapshotImageSizeStrategy: SnapshotImageSizeStrategy

    fun parse(text: CharSequence): Spannable {
        val out = SpannableStringBuilder()
        val tag = Regex("</?[a-zA-Z_]+[^>]*>")
        var last = 0
        for (match in tag.findAll(text)) {
            out.append(LaTeXUtils.convert(text.substring(last, match.range.first), paramsMap))
            last = match.range.last + 1
        }
        out.append(LaTeXUtils.convert(text.substring(last), paramsMap))
        return out
    }
}
