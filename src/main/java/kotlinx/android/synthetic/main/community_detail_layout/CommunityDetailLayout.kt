package kotlinx.android.synthetic.main.community_detail_layout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.widget.MarqueeListView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.toolbar.CommonToolBar

// The view properties that the Android Extensions plugin made from the layout
// community_detail_layout.
val Activity.root_view: ViewGroup? get() = findViewById(R.id.root_view)
val Activity.toolbar: CommonToolBar get() = findViewById(R.id.toolbar)
val Activity.container_layout: View? get() = findViewById(R.id.container_layout)
val Activity.scrollView: NestedScrollView? get() = findViewById(R.id.scrollView)
val Activity.community_detail_dialog: View? get() = findViewById(R.id.community_detail_dialog)
val Activity.detail_root: View? get() = findViewById(R.id.detail_root)
val Activity.detail_dialog_top: View? get() = findViewById(R.id.detail_dialog_top)
val Activity.detail_dialog_bottom: View? get() = findViewById(R.id.detail_dialog_bottom)
val Activity.author_avatar: SimpleDraweeView? get() = findViewById(R.id.author_avatar)
val Activity.image: SimpleDraweeView? get() = findViewById(R.id.image)
val Activity.marquee_list: MarqueeListView? get() = findViewById(R.id.marquee_list)
val Activity.chat_detail_nomessage_title: TextView? get() = findViewById(R.id.chat_detail_nomessage_title)
val Activity.community_detail_send_box: View? get() = findViewById(R.id.community_detail_send_box)
val Activity.community_join_pannel: View? get() = findViewById(R.id.community_join_pannel)
val Activity.community_chat_join_button: FlatButton? get() = findViewById(R.id.community_chat_join_button)
val Activity.community_chat_join_ll: View? get() = findViewById(R.id.community_chat_join_ll)
val Activity.community_join_success: View? get() = findViewById(R.id.community_join_success)
val Activity.lottieAnimationView: LottieAnimationView? get() = findViewById(R.id.lottieAnimationView)
