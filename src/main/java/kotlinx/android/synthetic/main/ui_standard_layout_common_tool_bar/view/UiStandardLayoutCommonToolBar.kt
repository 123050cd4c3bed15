package kotlinx.android.synthetic.main.ui_standard_layout_common_tool_bar.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_layout_common_tool_bar.
val View.legend_tool_bar: ViewGroup get() = findViewById(R.id.legend_tool_bar)
val View.main_layout: FrameLayout get() = findViewById(R.id.main_layout)
val View.left_icons_layout: LinearLayout get() = findViewById(R.id.left_icons_layout)
val View.iv_left: PressImageView get() = findViewById(R.id.iv_left)
val View.tv_left: TextView get() = findViewById(R.id.tv_left)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.right_icons_layout: LinearLayout get() = findViewById(R.id.right_icons_layout)
val View.tv_right: GTextView get() = findViewById(R.id.tv_right)
val View.right_icon_second: FrameLayout get() = findViewById(R.id.right_icon_second)
val View.iv_right_second: PressImageView get() = findViewById(R.id.iv_right_second)
val View.right_icon_first: FrameLayout get() = findViewById(R.id.right_icon_first)
val View.iv_right: PressImageView get() = findViewById(R.id.iv_right)
val View.divider: View get() = findViewById(R.id.divider)
