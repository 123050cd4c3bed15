/*
 * Builds a history row by inflating its layout straight into this ConstraintLayout, and exposes
 * the icon, title and time views for the caller to fill.
 */
package history.item

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

class GalroTroContentView(context: Context) : ConstraintLayout(context, null, 0) {
    val iconView: SimpleDraweeView
    val titleView: GTextView
    val timeView: GTextView

    init {
        // Inflation has to come first, because the lookups below search the children it adds.
        LayoutInflater.from(context).inflate(R.layout.history_list_study_converter_content, this, true)
        iconView = findViewById(R.id.ivIcon)
        titleView = findViewById(R.id.tvTitle)
        timeView = findViewById(R.id.tvTime)
    }
}
