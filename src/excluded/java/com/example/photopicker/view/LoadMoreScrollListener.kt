/*
 * Turns scroll-state callbacks into a LoadMoreAction for the selected album whenever the adapter's
 * e() minus the layout manager's Y0() is below PhotoPickerService.pageSize.
 */
package com.example.photopicker.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.photopicker.shell.service.PhotoPickerService
import app.photopicker.ui.PickerAction

class LoadMoreScrollListener(
    private val view: PhotoPickerView,
    private val layoutManager: GridLayoutManager
) : RecyclerView.r_2() {
    override fun a(newState: Int, recyclerView: RecyclerView) {
        // With 100 and 85, the gap of 15 is below a page size of 20, so a load is sent; it is
        // skipped while state is null.
        if (view.photoListAdapter.e() - layoutManager.Y0() < PhotoPickerService.pageSize) {
            view.state?.let {
                view.reduce(PickerAction.LoadMoreAction(it.selectAlbum))
            }
        }
    }
}
