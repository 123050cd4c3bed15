/*
 * Full-screen activity that hosts a multi-photo capture fragment and turns the submitted photos
 * into a new local note. onCreate draws behind transparent system bars and uses a
 * FragmentContainerView built in code as its content. It reuses a fragment already tagged
 * "main_fragment" or else adds a new one. Each lifecycle callback first notifies
 * ActivityLifecycleHook, and several wrap the super call in ActivityAgent start/end traces. When
 * photos are submitted, the nested fragment registers them as image sources, gets a local note id
 * and opens the note details page.
 */
package com.pribelor.business.note.create.entry.photoentry

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_resource.proto.Model_Resource
import com.ss.android.business.takephoto.multi.uilayer.shell.MultiTakePhotoFragment
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdge
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.common.imagepicker.FileUtils
import com.ss.commonbusiness.context.BaseActivity

import tracker.ActivityLifecycleTracker as ActivityLifecycleHook

import logging.AppLogger

import localsource.LocalNoteSource

import navigation.NoteNavigation

internal class CreateNoteTakePhotoActivity : BaseActivity() {

  companion object {
    /**
     * Generated once in the companion object, so every instance and every recreation puts its
     * fragment in the same container id.
     */
    val containerViewId = View.generateViewId()
  }

  /**
   * Starts with a fixed page name; setCurrentPageInfo can replace it or set it to null.
   */
  private var pageInfo: PageInfo? = PageInfo.create("note_take_photo_page")
  override fun getCurrentPageInfo() = this.pageInfo

  override fun setCurrentPageInfo(info: PageInfo?) {
    this.pageInfo = info
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleHook.onCreate(this, savedInstanceState)
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onCreate", true)
    super.onCreate(savedInstanceState)
    window.enableEdgeToEdge(
      SystemBarStyle.auto(Color.TRANSPARENT),
      SystemBarStyle.auto(Color.TRANSPARENT)
    )
    setContentView(FragmentContainerView(this).also {
      it.id = containerViewId
    })
    // The fragment receives the activity's intent extras as its arguments; it is only committed
    // when no tagged fragment exists yet.
    val fragment = TakePhotoFragment().apply {
      arguments = intent.extras
    }
    // The FragmentManager can already hold a fragment under this tag. If so, it is put back into
    // the container, and any exception is logged, not rethrown.
    val mainFragment = supportFragmentManager.findFragmentByTag("main_fragment")
    if (mainFragment != null) {
      try {
        supportFragmentManager.commit {
          replace(containerViewId, mainFragment, "main_fragment")
        }
      } catch (e: Exception) {
        AppLogger.e("CreateNoteTakePhotoActivity", "initView: ${e.message}")
      }
    }
    // The tag is set here so that the lookup above finds this fragment.
    if (mainFragment == null) {
      supportFragmentManager.commit {
        add(containerViewId, fragment, "main_fragment")
      }
    }
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onCreate", false)
  }

  fun initViews() {
  }

  /**
   * Null because onCreate sets the content view itself.
   */
  override fun getLayoutResId() : Int? {
    return null
  }

  override fun onDestroy() {
    ActivityLifecycleHook.onDestroy(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityLifecycleHook.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleHook.onResume(this)
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onResume", true)
    super.onResume()
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onResume", false)
  }

  override fun onStart() {
    ActivityLifecycleHook.onStart(this)
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onStart", true)
    super.onStart()
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onStart", false)
  }

  override fun onStop() {
    ActivityLifecycleHook.onStop(this)
    super.onStop()
    // Only runs when EnterTransitionCrashOptimizer.getContext() is non-null. It then forces a
    // pre-draw dispatch on the window's view tree and ignores any Throwable.
    EnterTransitionCrashOptimizer.getContext()?.let {
      try {
        this.window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (throwable: Throwable) {
      }
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace("com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity", "onWindowFocusChanged", true)
    super.onWindowFocusChanged(hasFocus)
  }

  class TakePhotoFragment: MultiTakePhotoFragment() {

    /**
     * Each path becomes one image LocalNoteSource named from its path, so three photos give a list
     * of three sources. The registry turns them into a local note id, which opens the details page
     * with source FromScanPhotos and empty strings for the other arguments.
     */
    override fun onSubmitPhotoList(photoList: List<String>) {
      val data = NoteCreateManagerRegistry.createLocalNoteId(
        photoList.map {
          LocalNoteSource(it, Model_Common.FileType.FileType_Image,
            FileUtils.getFileNameFromPath(it),
            Model_Resource.UserResourceType.ResourceType_Image)
        },
        NotePageSource.FromScanPhotos
      )

      NoteNavigation.launchNoteDetailsPage("", data, NotePageSource.FromScanPhotos, "")
    }

    override fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
      // Only autoCrop changes in the copy; every other detection setting keeps the caller's value.
      return config.copy(autoCrop = false)
    }
  }
}
