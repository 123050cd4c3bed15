package kotlinx.android.synthetic.main.share_dialog_default_panel_v2

import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// share_dialog_default_panel_v2.
val Dialog.defaultShareDialogPanelV2: ConstraintLayout get() = findViewById(R.id.defaultShareDialogPanelV2)
val Dialog.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
