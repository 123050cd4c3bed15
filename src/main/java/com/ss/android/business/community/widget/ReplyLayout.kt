/*
 * Caps its width at a styled maxWidth when the parent gives an AT_MOST limit, and fills a reply
 * preview from a Reply. Child views are found through a lazily built id-to-view map, so repeated
 * bindReply calls search the hierarchy once per id. bindReply sets the name line from the reply
 * content, hides the image and shows the content text.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes

import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.textview.CommonTextView

import com.ss.android.business.community.detail.ViewStateHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.im.reply.ReplyInfo as Reply

import java.util.HashMap

import kotlin.math.min

class ReplyLayout : LinearLayout {

    private var cachedViews: HashMap<Int, View>? = null

    /**
     * Width cap in pixels; 0 turns the cap off.
     */
    var maxWidth: Int = 0

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LimitStyle, defStyleAttr, 0)
        // Defaults to 0 when the attribute is absent; the typed array is recycled right after the
        // read.
        maxWidth = array.getDimensionPixelOffset(R.styleable.LimitStyle_maxWidth, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // Example: AT_MOST 1080 with maxWidth 800 becomes AT_MOST 800; EXACTLY and UNSPECIFIED
        // specs pass through unchanged.
        val parentWidthMeasureSpec = if (maxWidth > 0 && widthMode == View.MeasureSpec.AT_MOST)
            View.MeasureSpec.makeMeasureSpec(min(widthSize, maxWidth), View.MeasureSpec.AT_MOST)
        else widthMeasureSpec
        super.onMeasure(parentWidthMeasureSpec, heightMeasureSpec)
    }

    // Looks up a child view by id and caches the result.
    fun findCachedView(@IdRes id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view = cachedViews!![id]
        // A missing id is stored as null, so it is searched again on the next call.
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    fun bindReply(reply: Reply?) {
        val name = findCachedView(R.id.reply_name) as? TextView
        // A null reply or null content formats as an empty string.
        name?.text = context.getString(R.string.community_chat_reply_name, reply?.content() ?: "")

        val image = findCachedView(R.id.reply_image) as? SimpleDraweeView
        image?.let { ViewStateHelper.gone(it) }

        val content = findCachedView(R.id.reply_content) as? CommonTextView
        content?.let { ViewStateHelper.visible(it) }
        val contentView = findCachedView(R.id.reply_content) as? TextView
        // Null or empty content clears the text.
        contentView?.text = if (reply?.content().isNullOrEmpty()) null else reply?.content()
    }

}
