/*
 * Adapts the shared take-photo fragment for the standalone activity. Full-screen handling and pop
 * setup become no-ops. Pop display, hiding and pending pops go to FlutterServiceDelegate and
 * PopTaskManager, and the camera is bound to the view lifecycle. The chosen subject is remembered
 * per extra_scene in a map kept in the companion object. onPageEnd writes that map and
 * getSubjectKey reads it, so reopening the same scene restores the previous subject.
 */
package com.ss.android.business.takephoto.subbusiness.standalone

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.fenrozo.common.popqueue.PopTaskManager
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.business.takephoto.subbusiness.TakePhotoFragment
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import flutter.service.FlutterServiceDelegate
import occasion.OccasionTriggerStore
import org.greenrobot.eventbus.EventBus
import popup.PopupEvent

class StandaloneTakePhotoFragment : TakePhotoFragment() {
    override val pageTag: String
        get() = "vn_home"

    override fun setFullScreen() {}
    override fun unsetFullScreen() {}
    override fun setupPops() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.let {
            // Pop tasks are set up only when the host is a BaseActivity.
            FlutterServiceDelegate.initTakePhotoPopTasks(it, this)
        }
    }

    override fun onPageEnd() {
        super.onPageEnd()
        // Nothing is saved without a scene argument or a selected subject key. A later save for
        // the same scene overwrites the earlier one.
        val scene = getArguments()?.getString("extra_scene")
        scene?.let {
            takePhotoViewModel.selectedSubject?.key?.let { key ->
                sceneSubjectKeys[it] = key
            }
        }
    }

    override fun onShowDialogEvent(event: PopupEvent) {
        super.onShowDialogEvent(event)
        // The event has been handled, so it is no longer kept as a sticky event
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun getSubjectKey(): String? {
        // Returns null when there is no scene argument or nothing has been saved for that scene.
        return getArguments()?.getString("extra_scene")?.let { scene ->
            sceneSubjectKeys[scene]
        }
    }

    override fun showPop(popName: String, homeFragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (Boolean) -> Unit) {
        FlutterServiceDelegate.showTakePhotoPop(
            popName,
            homeFragment,
            onShowPop,
            onEndPop,
        )
    }

    override fun hidePop(popName: String) {
        FlutterServiceDelegate.hideTakePhotoPop(popName)
    }

    override fun endPopTasks() {
        // Both pop tasks bound to the activity lifecycle and the take-photo occasion task are
        // ended.
        activity?.lifecycle?.let { PopTaskManager.forceEnd(it) }
        OccasionTriggerStore.forceEndTakePhotoOccasionTask()
    }

    override fun showPendingPops() {
        PopTaskManager.attach(activity?.lifecycle)
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * persists for the life of the process.
         */
        val sceneSubjectKeys = mutableMapOf<String, String>()
    }

    override fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
        paramBundleList.forEach {
            // Each bundle is tagged with the return page before the base class handles the result.
            it.putString("occasion_return_page_tag", "take_photo")
        }
        super.doOnHandleImageResult(source, *paramBundleList)
    }

    override val cameraLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override val cameraBizScene: TakePhotoCameraBizScene
        get() = TakePhotoCameraBizScene.MAIN_TAKE_PHOTO

    override fun initCustomView() {
        // Returns quietly if the layout binding or its bottom action view is not available.
        val navigationBinding = fragmentLayout.value ?: return
        val actionBottomView = navigationBinding.actionBottomView ?: return
        ViewCompat.setOnApplyWindowInsetsListener(actionBottomView, InsetsHeightListener(actionBottomView))
    }
}
