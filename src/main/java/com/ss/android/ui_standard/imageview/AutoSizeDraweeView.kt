package com.ss.android.ui_standard.imageview

import android.content.Context
import android.util.AttributeSet

import com.facebook.drawee.view.SimpleDraweeView

import autosize.AutoSizeHelper

// defStyleAttr 不会传给父类，父类始终使用 0
class AutoSizeDraweeView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
) : SimpleDraweeView(context, attrs, 0) {

    /**
     * Constructor for XML inflation, passing 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val sizeHelper = AutoSizeHelper(this)

    /** A source that gives the image URL for the size it is shown at. */
    interface FormatUrl {
        fun format(width: Int, height: Int): String

        companion object {
            /** The same url at every size; a local path is read as a file. */
            fun of(url: String): FormatUrl = object : FormatUrl {
                override fun format(width: Int, height: Int) = if (url.startsWith("/")) "file://$url" else url
            }
        }
    }

    /** Shows the image [url] gives for this view's size. */
    fun setFormatUrl(url: FormatUrl) {
        setImageURI(url.format(width, height))
    }

    interface TextProvider {
        fun getTextFor(id: Int): String
    }

}
