/*
 * Binds one photo cell in the picker grid. The cell has a selection checkbox with a tap hot zone,
 * a thumbnail dimmed for disabled items, a tap on the thumbnail that selects that single photo,
 * and a tap on the whole item that opens a large preview. bindPhoto shifts currentItem into
 * previousItem on each call, so the thumbnail is reloaded only when the path changes. The
 * whole-item listener set once in init reads currentItem. The holder is its own LifecycleOwner,
 * created in init and started per bind, and the thumbnail loads in its lifecycleScope.
 */
package com.example.photopicker.view.component.vh

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.photopicker.ui.PickerAction
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.example.photopicker.util.FixedSizeCalculator
import com.example.photopicker.util.GauthThumbnailUtils
import com.example.photopicker.util.ScaledSizeCalculator
import com.example.photopicker.view.component.PhotoItemCheckBox
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.common.utility.extension.setAnimateVisibility
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2
import logging.Logger
import photo.PhotoItem
import preimage.PreImage
import selection.PhotoSelection.SelectionState

class PhotoListVH(
  val rootView: View,
  private val isReadOnly: Boolean,
  private val reduce: (PickerAction) -> Unit
) : RecyclerView.ViewHolder(rootView), LifecycleOwner {

  private val lifecycleRegistry = LifecycleRegistry(this)
  /**
   * The item bound last. The single listener from init reads it, so that listener previews
   * whichever photo is bound now.
   */
  private var currentItem : PhotoItem? = null
  /**
   * The item bound before currentItem. It is null until the second bind.
   */
  private var previousItem : PhotoItem? = null

  /**
   * 是否使用快速缩略图方法
   * - true: 使用 ScaledSizeCalculator
   * - false: 使用 FixedSizeCalculator
   */
  private val useFastThumbnail = SettingManagerDelegator.cameraSettings().fastThumbnailEnabled

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  init {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    // 点击整项时打开当前图片的大图预览
    rootView.findViewById<ViewGroup>(R.id.root)?.setOnClickBlock {
      // Clicks that arrive before the first bind do nothing.
      val pItem = currentItem ?: return@setOnClickBlock
      val imageView = rootView.findViewById<ImageView>(R.id.photoPreview) ?: return@setOnClickBlock
      try {
        // The file path is turned into a URI string, which is passed as both PreImage arguments.
        // Any exception is logged and not rethrown.
        val uri = Uri.fromFile(File(pItem.path)).toString()
        ImagePreviewLauncher.showSinglePreview(imageView, PreImage(uri, uri))
      } catch (e: Exception) {
        Logger.holder.e("PhotoListAdapter", "preview photo err: ${e.message}")
      }
    }
  }

  fun bindPhoto(photoItem: PhotoItem) {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    previousItem = currentItem
    currentItem = photoItem
    rootView.findViewById<PhotoItemCheckBox>(R.id.photoCheckBox)?.let { checkBox ->
      val item = currentItem ?: return@let
      // Checked shows its number in a visible box, Missing hides an unchecked box, and Loading
      // shows an unchecked box.
      val (newState, visible) = when (val it = item.selectionState) {
        is SelectionState.Checked -> {
          PhotoItemCheckBox.CheckState.Checked(it.number) to true
        }
        SelectionState.Missing -> PhotoItemCheckBox.CheckState.Unchecked to false
        SelectionState.Loading -> PhotoItemCheckBox.CheckState.Unchecked to true
      }
      checkBox.state = newState
      checkBox.setAnimateVisibility(visible)
      // 让热区行为与可见性一致
      rootView.findViewById<View>(R.id.photoCheckBoxHotZone)?.setAnimateVisibility(visible)

      // 热区绑定
      rootView.findViewById<View>(R.id.photoCheckBoxHotZone)?.setOnClickBlock {
        // Disabled items send ClickDisableCheckBoxAction instead of selecting. The item is
        // captured per bind, so each new bind replaces the handler.
        if (!item.isDisabled) reduce(PickerAction.SelectPhotoAction(item.photoId))
        else reduce(PickerAction.ClickDisableCheckBoxAction)
      }

    }

    rootView.findViewById<ImageView>(R.id.photoPreview)?.let { photoPreview ->
      val theItem = currentItem?: return@let
      val theOddItem = previousItem
      // Disabled photos are drawn at 0.3 alpha and all others at 1.0.
      photoPreview.alpha = if (theItem.isDisabled) DIABLE_ALPHA else NORMAL_ALPHA
      // 仅在首次绑定或路径变化时加载缩略图
      if (theOddItem == null || theOddItem.path != theItem.path) {
        // When the same path is rebound, for example after only the selection number changes, this
        // launch is skipped and the shown image stays.
        lifecycleScope.launch(u0_2.c){
          val context = photoPreview.context
          val weakPreview = WeakReference(photoPreview)
          val sizeCalculator = if (useFastThumbnail) {
            ScaledSizeCalculator()
          } else {
            FixedSizeCalculator()
          }
          GauthThumbnailUtils.showImageThumbnailWithFallback(
            theItem.path,
            context,
            weakPreview,
            "PhotoListAdapter",
            sizeCalculator
          )
        }
      }
      // Read-only is fixed per holder, so in that mode the thumbnail never gets the single-select
      // click.
      if (isReadOnly) return@let
      photoPreview.setOnClickBlock {
        reduce(PickerAction.SelectSinglePhotoAction(theItem.path))
      }
    }
  }

  companion object {

    const val DIABLE_ALPHA = 0.3f
    const val NORMAL_ALPHA = 1.0f
  }
}
