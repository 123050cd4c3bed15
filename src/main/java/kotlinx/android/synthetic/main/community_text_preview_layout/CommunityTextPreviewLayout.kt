package kotlinx.android.synthetic.main.community_text_preview_layout

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// community_text_preview_layout.
val Activity.root_view: FrameLayout get() = findViewById(R.id.root_view)
val Activity.ll_layout: LinearLayout get() = findViewById(R.id.ll_layout)
val Activity.topMarginView: View get() = findViewById(R.id.topMarginView)
val Activity.content: TextView get() = findViewById(R.id.content)
