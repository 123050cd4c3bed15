package kotlinx.android.synthetic.main.flutter_subject_chat_layout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// flutter_subject_chat_layout.
val Activity.iv_share: View? get() = findViewById(R.id.iv_share)
val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.debug_ll_chatinfo: LinearLayout get() = findViewById(R.id.debug_ll_chatinfo)
val Activity.rl_header: View get() = findViewById(R.id.rl_header)
val Activity.rv_chat: RecyclerView get() = findViewById(R.id.rv_chat)
