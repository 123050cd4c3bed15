/*
 * A tag row that inflates solving_tag_item_layout into itself and exposes setters for its text,
 * text color, selected-state image and click handler. Each setter looks up its child view by id on
 * every call.
 */
package com.pribelor.business.solving.machine.bookmark.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

class TagItemView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        ViewGroup.inflate(context, R.layout.solving_tag_item_layout, this)
    }

    fun setTagText(char: CharSequence) {
        findViewById<GTextView>(R.id.tag_text).text = char
    }

    fun setTagSelectedImage(@DrawableRes res: Int) {
        findViewById<AppCompatImageView>(R.id.tag_select_image).setImageResource(res)
    }

    fun setTagTextColor(@ColorRes res: Int) {
        // Uses the single-argument getColor, which resolves the color without a theme.
        findViewById<GTextView>(R.id.tag_text).setTextColor(resources.getColor(res))
    }

    fun setTagSelectedClick(onSelected: (()-> Unit)?) {
        // The click target is the tag_item container. Each call replaces the previous listener,
        // and a null callback makes clicks do nothing.
        findViewById<ConstraintLayout>(R.id.tag_item).setOnClickListener(ClickListener(onSelected))
    }

    private class ClickListener(val onSelected: (()-> Unit)?) : View.OnClickListener {
        override fun onClick(v: View?) {
            onSelected?.invoke()
        }

    }

}
