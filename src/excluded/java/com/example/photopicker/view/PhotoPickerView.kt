/*
 * Binds the photo picker screen's views to a reducer: every user gesture (back, album toggle,
 * permission management, confirm, preview, scrolling) becomes a PickerAction passed to reduce, and
 * nothing here changes the UI state itself. The current PickerUiState lives in state, which is
 * never assigned here; the permission, confirm and preview handlers and LoadMoreScrollListener do
 * nothing while it is null. setupViews attaches adapters, layout managers and listeners, so the
 * lists show nothing until it runs. updateTitle derives the arrow orientation from the expand
 * panel's state and the title from the selected album, and runs again on every expand-state
 * emission.
 */
package com.example.photopicker.view

import android.net.Uri
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AlbumListAdapter
import adapter.PhotoListAdapter
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.example.photopicker.shell.PhotoPickerFragment
import com.example.photopicker.view.component.ExpandView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.VibratorUtils
import ui.decoration2.EdgeSpacingDecoration
import ui.decoration2.GridSpacingDecoration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import app.photopicker.ui.PickerAction
import app.photopicker.ui.PickerUiState
import preimage.PreImage
import java.io.File

class PhotoPickerView(
    val binding: PhotoPickerFragment.Binding,
    val lifecycleOwner: LifecycleOwner,
    activity: FragmentActivity,
    val multiSelect: Boolean,
    val reduce: (PickerAction) -> Unit
) {

    /**
     * Created lazily on first access; both adapters forward their own actions straight to reduce.
     */
    val photoListAdapter by lazy { PhotoListAdapter(multiSelect, reduce) }
    val albumListAdapter by lazy { AlbumListAdapter(reduce) }

    /**
     * Last UI state handed in from outside, read by click handlers, updateTitle and the scroll
     * listener.
     */
    var state: PickerUiState? = null
    var pendingState: PickerUiState? = null

    val context = binding.rootLayout.context

    fun setupViews() {
        val root = binding.rootLayout
        // Root padding follows the system bar insets, applied by WindowInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(root, WindowInsetsListener(this))

        // BackBtn
        val backBtn = binding.backBtn
        backBtn.setOnClickBlock {
            reduce(PickerAction.ClosePageAction)
        }

        // AlbumSelectBtn
        val selectAlbumBtn = binding.albumSelectBtn
        selectAlbumBtn.setOnClickBlock {
            // The toggle reads the live panel state, so a tap during an animation reverses it
            // rather than restarting it.
            when (binding.expandView.expandState.value) {
                ExpandView.State.CLOSED, ExpandView.State.CLOSING -> {
                    // animate the panel open from its current progress
                    val expandView = binding.expandView
                    expandView.animator.cancel()
                    expandView.animator.setFloatValues(expandView.progress, 1f)
                    // Duration is scaled by the remaining distance: with 300 ms and progress 0.4
                    // the opening runs for 180 ms, keeping the speed constant mid-animation.
                    expandView.animator.setDuration((expandView.animationDuration * (1f - expandView.progress)).toLong())
                    expandView.animator.start()
                }
                ExpandView.State.OPENING, ExpandView.State.OPENED -> binding.expandView.collapse()
                else -> Unit // No-op for other states
            }
        }
        // Collection lives in the lifecycle scope, so the arrow and title refresh on each state
        // change until the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            binding.expandView.expandState.collect {
                updateTitle()
            }
        }

        // AlbumList
        val albumList = binding.albumList
        albumList.adapter = albumListAdapter
        albumList.layoutManager = LinearLayoutManager(context)
        albumList.g(EdgeSpacingDecoration())

        // BtnPermissionManage
        val btnPermissionManage = binding.btnPermissionManage
        btnPermissionManage.setOnClickBlock {
            // Taps are ignored until a first state has arrived.
            state?:return@setOnClickBlock
            reduce(PickerAction.ManagePermissionAction)
        }

        binding.permissionManageView.setOnClickBlock {
            state?:return@setOnClickBlock
            reduce(PickerAction.ManagePermissionAction)
        }

        // PhotoList
        val photoList = binding.photoList
        photoList.g(GridSpacingDecoration())
        photoList.setItemAnimator(null)
        photoList.setItemViewCacheSize(40)
        // Three photos per row.
        val layoutManager = GridLayoutManager(context, 3)
        photoList.layoutManager = layoutManager
        photoList.adapter = photoListAdapter
        photoList.i(LoadMoreScrollListener(this, layoutManager))

        binding.confirmBtn.setOnClickBlock {
            val state = state
            // Confirm needs at least one selected photo; an empty selection gives no vibration and
            // no action.
            if (state == null || state.selectedPhotoRecords.isEmpty()) return@setOnClickBlock
            VibratorUtils.vibrateIfPermitted()
            reduce(PickerAction.ClickConfirmButtonAction)
        }

        binding.previewBtn.setOnClickBlock {
            // Selected records are ordered by their number field, so the preview follows selection
            // numbering; with no state nothing opens.
            val photos = state?.selectedPhotoRecords?.values?.sortedWith { a, b -> compareValues(a.number, b.number) }?.map { it.path } ?: return@setOnClickBlock
            // A path that throws while becoming a file URI is logged and dropped, and the preview
            // opens with the rest.
            val preImages = photos.mapNotNull { path ->
                try {
                    val uri = Uri.fromFile(File(path)).toString()
                    PreImage(uri, uri)
                } catch (e: Exception) {
                    Logger.e("PhotoPickerView", "previewBtn parse paths to PreImage err ${e.message} for $path")
                    null
                }
            }
            ImagePreviewLauncher.showWebMultiPreview(context, preImages)
        }
    }

    /**
     * Safe to call before any state exists; the title then falls back to the recent-photos string.
     */
    fun updateTitle() {
        // rotate up arrow
        when (binding.expandView.expandState.value) {
            ExpandView.State.CLOSED, ExpandView.State.CLOSING -> {
                binding.arrowView.rotation = 0f // Rotate back to 0 degrees
                binding.arrowView.translationY = 0f
            }
            ExpandView.State.OPENING, ExpandView.State.OPENED -> {
                binding.arrowView.rotation = 180f // Rotate up arrow
                // 2 dp converted to pixels and truncated to whole pixels before use as a float
                // offset.
                binding.arrowView.translationY = UIUtils.dip2Px(BaseApplication.getAppContext(), 2).toInt().toFloat()
            }
            else -> Unit // No-op for other states
        }

        // set title
        val title = binding.title
        // An album is chosen by matching its id to selectAlbum; no state, no match or a blank name
        // all show the recent-photos label.
        title.text = (
                state?.let { state -> state.albumList.find { it.id == state.selectAlbum }?.name } ?: ""
                ).ifBlank {
                    R.string.photo_picker_recent_photos.getString()
                }
    }

    companion object
}
