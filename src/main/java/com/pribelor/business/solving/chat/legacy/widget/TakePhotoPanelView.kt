/*
 * Inflates the take-photo panel and, when a non-empty content string is passed to the constructor,
 * shows it in place of the layout's text.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvenia.android.h.intelligence.R

class TakePhotoPanelView @JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0,
var contentString: String?= null
) : ConstraintLayout(context, attrs, defStyleAttr) {

init {
LayoutInflater.from(context).inflate(R.layout.chat_take_photo_layout, this, true)
// A null or empty string keeps whatever text the layout defines.
if (!contentString.isNullOrEmpty()) {
findViewById<TextView>(R.id.tv_take_photo).setText(contentString)
}
}
}
