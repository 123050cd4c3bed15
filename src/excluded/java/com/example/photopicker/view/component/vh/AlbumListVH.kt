/*
 * Binds one album row in the picker: it shows the album name, loads the cover thumbnail in a
 * coroutine, and turns a tap on the row into an album change sent through reduce. The holder is
 * its own LifecycleOwner. It is moved to CREATED in init and to STARTED on each bind, so
 * lifecycleScope has a lifecycle to run the cover load in.
 */
package com.example.photopicker.view.component.vh

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.photopicker.ui.PickerAction
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.example.photopicker.shell.service.Album
import com.example.photopicker.util.FixedSizeCalculator
import com.example.photopicker.util.GauthThumbnailUtils
import com.example.photopicker.util.ScaledSizeCalculator
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2

class AlbumListVH(
  val rootView: View,
  private val reduce: (PickerAction) -> Unit
) : RecyclerView.ViewHolder(rootView), LifecycleOwner {

  private val albumNameView = rootView.findViewById<GTextView>(R.id.albumName)
  private val albumCoverView = rootView.findViewById<ImageView>(R.id.albumCover)
  /**
   * Backs the lifecycle property, which the lifecycleScope launch in bindData depends on.
   */
  private val lifecycleRegistry = LifecycleRegistry(this)

  /**
   * 是否使用快速缩略图方法
   * - true: 使用 ScaledSizeCalculator
   * - false: 使用 FixedSizeCalculator
   */
  private val useFastThumbnail = SettingManagerDelegator.cameraSettings().fastThumbnailEnabled

  init {
    // Moves the holder to CREATED as soon as it is built, before the first bindData call starts
    // it.
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
  }

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  fun bindData(album: Album) {
    // If either view is missing from the layout, binding returns before the lifecycle is started
    // or any load begins.
    val albumCoverView = albumCoverView ?: return
    val albumNameView = albumNameView ?: return
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    albumNameView.text = album.name
    lifecycleScope.launch(u0_2.c){
      val context = rootView.context
      // The thumbnail helper gets only a weak reference to the cover view.
      val weakCover = WeakReference(albumCoverView)
      // The calculator follows the setting read once when this holder was created.
      val sizeCalculator = if (useFastThumbnail) {
        ScaledSizeCalculator()
      } else {
        FixedSizeCalculator()
      }
      GauthThumbnailUtils.showImageThumbnailWithFallback(
        album.coverPath,
        context,
        weakCover,
        "AlbumListViewHolder",
        sizeCalculator
      )
    }

    // Each bind replaces the click block, so a recycled holder reports the index of the album
    // bound last.
    rootView.setOnClickBlock {
      reduce(PickerAction.ChangeAlbumAction(album.index))
    }
  }
}
