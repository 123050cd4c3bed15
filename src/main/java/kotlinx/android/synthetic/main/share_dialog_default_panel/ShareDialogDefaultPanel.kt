package kotlinx.android.synthetic.main.share_dialog_default_panel

import android.app.Dialog
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.roundview.RoundView

// The view properties that the Android Extensions plugin made from the layout
// share_dialog_default_panel.
val Dialog.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Dialog.recyclerViewContainer: ConstraintLayout get() = findViewById(R.id.recyclerViewContainer)
val Dialog.tv_share_title: TextView get() = findViewById(R.id.tv_share_title)
val Dialog.tv_share_title_top: TextView get() = findViewById(R.id.tv_share_title_top)
val Dialog.tv_invite_code_txt: TextView get() = findViewById(R.id.tv_invite_code_txt)
val Dialog.ll_share_dialog_invite_code_title: RelativeLayout get() = findViewById(R.id.ll_share_dialog_invite_code_title)
val Dialog.dialogBar: RoundView? get() = findViewById(R.id.dialogBar)
