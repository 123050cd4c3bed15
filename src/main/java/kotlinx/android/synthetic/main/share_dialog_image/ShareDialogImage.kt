package kotlinx.android.synthetic.main.share_dialog_image

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout share_dialog_image.
val Dialog.ivShareImage: SimpleDraweeView? get() = findViewById(R.id.ivShareImage)
val Dialog.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
