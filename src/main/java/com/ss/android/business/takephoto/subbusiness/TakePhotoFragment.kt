package com.ss.android.business.takephoto.subbusiness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.edu.biz.common.util.GsonUtil
import app.lifecycle3.ActivityStackManager
import app.edu.biz.home.takephoto.TakePhotoViewModel
import app.edu.biz.platform.config.subject.SubjectConfigStore
import com.google.gson.reflect.TypeToken
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.common.camera.sdk.CameraView
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.PopupEvent
import router.SchemeRouter

/**
 * The take-photo page the sub-business pages extend: the camera frame with its shutter and album
 * buttons, the page's popups (queued once the view exists, shown on the popup events, ended with
 * the page) and the subject it opens on. A taken or picked image opens the crop page.
 */
abstract class TakePhotoFragment : BaseTakePhotoFragment() {
    /** The tag the page's popups are queued under. */
    abstract val pageTag: String

    /** The lifecycle the camera follows. */
    abstract val cameraLifecycleOwner: LifecycleOwner

    abstract val cameraBizScene: TakePhotoCameraBizScene

    val takePhotoViewModel: TakePhotoViewModel by viewModels()

    /** Queues the page's popups. */
    open fun setupPops() {}

    /** The key of the subject to open on, or null for none. */
    open fun getSubjectKey(): String? = null

    abstract fun showPop(popName: String, homeFragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (Boolean) -> Unit)

    abstract fun hidePop(popName: String)

    abstract fun endPopTasks()

    abstract fun showPendingPops()

    override fun genCustomView(parentView: ViewGroup): View? =
        LayoutInflater.from(parentView.context).inflate(R.layout.camera_photo_page_layout, parentView, false)

    override fun onInitCamera(cameraView: CameraView?) {
        cameraView?.setLifecycleOwner(cameraLifecycleOwner)
    }

    /** Reports the camera, album and notification permissions each time the app comes back to the front. */
    private val foregroundCallback = TakePhotoCallback(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityStackManager.addForegroundListener(foregroundCallback)
        getSubjectKey()?.let { key ->
            val type = object : TypeToken<List<SubjectItem>>() {}.type
            val subjects = GsonUtil.fromJson(SubjectConfigStore.getSubjectListJson(), type) as List<SubjectItem>?
            takePhotoViewModel.selectedSubject = subjects?.firstOrNull { it.key == key }
        }
        setupPops()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        ActivityStackManager.removeForegroundListener(foregroundCallback)
        super.onDestroyView()
    }

    override fun onPageStart() {
        super.onPageStart()
        showPendingPops()
    }

    override fun onPageEnd() {
        super.onPageEnd()
        endPopTasks()
    }

    /** A queued popup of the page: shown through [showPop], which reports back to the queue when it ends. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onShowDialogEvent(event: PopupEvent) {
        showPop(event.type, this, {}) { shown -> event.callback(event.task, shown) }
    }

    override fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
        val route = SchemeRouter.buildRoute(context, "pribelor://photo_crop")
        paramBundleList.firstOrNull()?.let { route.intent.putExtras(it) }
        route.intent.putExtra("delay_override_activity_trans", true)
        route.open()
    }
}
