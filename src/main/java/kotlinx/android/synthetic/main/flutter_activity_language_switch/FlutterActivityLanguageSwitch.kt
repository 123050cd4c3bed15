package kotlinx.android.synthetic.main.flutter_activity_language_switch

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.toolbar.CommonToolBar

// The view properties that the Android Extensions plugin made from the layout
// flutter_activity_language_switch.
val Activity.titleBar: CommonToolBar get() = findViewById(R.id.titleBar)
val Activity.rvLanguageList: RecyclerView get() = findViewById(R.id.rvLanguageList)
