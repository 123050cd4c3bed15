/*
 * Compound view for a writing entry in the history list. It inflates the
 * history_list_writing_content layout into itself and exposes the icon, text and resource views
 * from that layout as read-only fields for callers to fill.
 */
package com.pribelor.commonbusiness.history.writing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

class WritingContentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val writingUsageIcon: SimpleDraweeView
    val writingTypeDes: TextView
    val writingSummary: TextView
    val resourceIcon: SimpleDraweeView
    val resourceName: TextView
    val resourceGroup: Group

    init {
        // Inflating with attachToRoot true places the layout's views under this ConstraintLayout,
        // so the findViewById calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.history_list_writing_content, this, true)

        writingUsageIcon = findViewById(R.id.writingUsageIcon)
        writingTypeDes = findViewById(R.id.writingTypeDes)
        writingSummary = findViewById(R.id.writingSummary)
        resourceIcon = findViewById(R.id.resourceIcon)
        resourceName = findViewById(R.id.resourceName)
        resourceGroup = findViewById(R.id.resourceGroup)
    }
}
