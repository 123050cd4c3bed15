package app.business.common.photo.multiupload

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.multiupload.MultiPicUploadActivity
import com.ss.android.common.utility.utils.VibratorUtils
import lib.app.main.base.adapter.ItemMoveAdapter
import java.util.Collections

/** Reorders the upload page's pictures as a row is dragged over its neighbours. */
class DragCallbackHelper(private val activity: MultiPicUploadActivity) : ItemMoveAdapter {

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val items = activity.imageAdapter.items
        // A holder that is no longer bound reports NO_POSITION (-1); nothing moves then.
        if (fromPosition !in items.indices || toPosition !in items.indices) return
        Collections.swap(items, fromPosition, toPosition)
        activity.imageAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder) {
        VibratorUtils.vibrateLight()
    }

    // The order is already in the list: each step of the drag moved it.
    override fun onItemClear(holder: RecyclerView.ViewHolder) {}
}
