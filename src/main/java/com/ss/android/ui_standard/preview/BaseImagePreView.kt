/*
 * Shows a full-screen image viewer popup and forwards its page, show, dismiss and destroy events
 * to the PreviewViewCallback held in listener. initPopupContent first wires the close button, the
 * holder in A0 and the long-press actions. setMultiCrops, called afterwards, fills the crop tab
 * strip and keeps it in step with the pager through H. A save-image long-press action runs
 * saveImage in a coroutine. saveImage checks the activity, anchor view, launcher and storage
 * permission in turn, then hands the current page's URL to an ImageSaveTask on a one-off thread.
 */
package com.ss.android.ui_standard.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.findActivity
import com.ss.android.common.utility.utils.getImageReadPermissions
import com.ss.android.common.utility.utils.getPermissions
import com.ss.android.common.utility.utils.permission.PermissionType
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData
import com.ss.android.ui_standard.tabpager.MultiCropTabGroup
import imagesave.ImageSaveTask
import imageviewer.ImagePreViewListener
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import permission.PermissionNameResolver
import preimage.PreImage

@SuppressLint("ViewConstructor")
open class BaseImagePreView(
    context: Context,
    private val multiCropEnabled: Boolean,
    val longPressActions: List<LongPressActionData>,
) : ImageViewerPopupView(context), ImagePreViewListener {

    /**
     * Maps view ids to views found under this popup. Only hits are stored, so an id that is not
     * found is looked up again on every call, while a view that was found stays cached for the
     * life of this instance.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    open val TAG = "CustomImagePopWindow"

    /**
     * Set by the caller. Every event is passed on with a null-checked call, so with no listener
     * the events are simply dropped.
     */
    var listener: PreviewViewCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pre_view_bg_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onDestroy()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }

    override fun f() {

    }

    override fun g() {

    }

    /**
     * Called on each page change and at the end of setMultiCrops. With multi-crop on, it both
     * selects and scrolls to the tab at the same index so the strip follows the pager; for
     * example, page 2 selects and reveals tab 2.
     */
    override fun H(position: Int) {
        listener?.onPageSelected(position)
        if (multiCropEnabled) {
            (findCachedView(R.id.tabGroup) as MultiCropTabGroup?)?.selectTab(position)
            (findCachedView(R.id.tabGroup) as MultiCropTabGroup?)?.scrollToTab(position)
        }
    }

    /**
     * Reports the inherited position field, since this override takes no argument.
     */
    override fun A() {
        listener?.onPageChanged(position)
    }

    override fun x(popView: BasePopupView) {
        listener?.onPopupShown(popView)
    }

    /**
     * 默认配置，如有需求，子类可覆写该方法
     */
    override fun initPopupContent() {
        // The listener is told before any view is wired, so it sees the popup as soon as the
        // content view exists.
        listener?.onContainerReady(this)

        val closeLayout = findViewById<View>(R.id.closeLayout)
        closeLayout.setOnClickListener(PreViewCloseClickListener(this))

        A0 = ImagePreviewHolder(this)

        // Only SaveImage entries get an action here, and other kinds of LongPressActionData pass
        // through unchanged. The action calls onClick at once, then starts saveImage in
        // lifecycleScope so that the suspending permission request does not block the click
        // handler.
        longPressActions.forEach { actionData ->
            when (actionData) {
                is LongPressActionData.SaveImage -> {
                    actionData.action = {
                        actionData.onClick()
                        val getIExtensionHandler = actionData.getIExtensionHandler
                        val onSaveSuc = actionData.onSaveSuc
                        val onSaveFailed = actionData.onSaveFailed
                        lifecycleScope.launch {
                            saveImage(onSaveFailed, getIExtensionHandler, onSaveSuc)
                        }
                    }
                }
            }
        }
        // 长按交互
        longPressListener = if (longPressActions.isEmpty()) {
            // An empty action list leaves no handler, so long presses are never routed to
            // ImagePreviewHandler.
            null
        } else {
            ImagePreviewHandler(this)
        }
    }

    /**
     * 保存图片
     */
    private suspend fun saveImage(
        onSaveFailed: (String) -> Unit,
        getIExtensionHandler: (FragmentActivity) -> SuspendActivityLauncher?,
        onSaveSuc: () -> Unit,
    ) {
        // The launcher lookup needs a FragmentActivity. Any other kind of activity yields null
        // here, which gives the first failure message.
        val fragmentActivity = findActivity() as? FragmentActivity
        val anchorView = W
        // The launcher is only requested when both the activity and the anchor exist, so a null
        // from this else branch is always reported by one of the two earlier checks.
        val extensionHandler = if (fragmentActivity != null && anchorView != null) {
            getIExtensionHandler(fragmentActivity)
        } else {
            null
        }

        // Each branch yields a pair of (ok, message). The checks run in order, so the first
        // missing piece decides which message onSaveFailed receives.
        val result: Pair<Boolean, String> = when {
            fragmentActivity == null -> false to "[saveImage] activity is not FragmentActivity"
            anchorView == null -> false to "[saveImage] custom view is null"
            extensionHandler == null ->
                false to "[saveImage] get IExtensionHandler failed"

            else -> {
                val permissionType = PermissionType.IMAGE_WRITE

                // 写文件前检测存储权限
                val permission = if (permissionType == PermissionType.IMAGE_READ) {
                    getImageReadPermissions(
                        launcher = extensionHandler,
                        activity = fragmentActivity,
                        rationale = R.string.utility_permission_save_image_rationale,
                        givenAnchorView = anchorView
                    )
                } else {
                    // Suspends until the permission request resolves. The permission names come
                    // from PermissionNameResolver for the chosen type, and the rationale text is
                    // the same one the read branch uses.
                    getPermissions(
                        extensionHandler,
                        fragmentActivity,
                        PermissionNameResolver.resolve(permissionType, fragmentActivity).toList(),
                        R.string.utility_permission_save_image_rationale,
                        false,
                        anchorView,
                    )
                }

                when {
                    permission.isGranted -> {
                        // getOrNull turns an out-of-range real position into the url-null failure
                        // instead of an exception.
                        val url = urls.getOrNull(getRealPosition())

                        if (url == null) {
                            false to "[saveImage] url is null"
                        } else {
                            // A new single-thread executor is made for each save. Calling shutdown
                            // right after execute still lets the queued task run and then ends the
                            // thread, so no thread lingers between saves. The outcome of the write
                            // itself goes to the callbacks handed to ImageSaveTask, not to this
                            // result.
                            val executor = Executors.newSingleThreadExecutor()
                            executor.execute(
                                ImageSaveTask(
                                    context = context,
                                    imageLoader = imageLoader,
                                    url = url,
                                    onSaveSuc = onSaveSuc,
                                    onSaveFailed = onSaveFailed,
                                )
                            )
                            executor.shutdown()
                            // The empty message marks a successful hand-off, and this method
                            // reports nothing further on this path.
                            true to ""
                        }
                    }

                    else -> false to "[saveImage] permission denied"
                }
            }
        }

        // 若进入 failed path，则回调 failed
        if (!result.first) {
            onSaveFailed(result.second)
        }

    }

    /**
     * The layout must contain R.id.iv_logo, because the non-null cast throws if that view is
     * missing.
     */
    override fun hideLogo() {
        val iv = findCachedView(R.id.iv_logo) as ImageView
        iv.hide()
    }

    /**
     * Returns without doing anything unless multi-crop is on and the layout has a tab group.
     * Otherwise the tab group is shown and given a CropTabPagerSyncListener.
     */
    override fun setMultiCrops(position: Int, urls: MutableList<PreImage>) {
        if (!multiCropEnabled) {
            return
        }
        val tabGroup = findCachedView(R.id.tabGroup) as MultiCropTabGroup?
        if (tabGroup == null) {
            return
        }

        tabGroup.show()
        tabGroup.setActionListener(CropTabPagerSyncListener(urls, this as CustomImagePreView))

        // The data list goes to a nested view with the same id inside the tab group, cached in the
        // tab group's own viewCache. The list holds each PreImage's lowUri in the same order as
        // urls, so a tab's index equals its page's index.
        val innerTabGroup = tabGroup.viewCache[R.id.tabGroup]
            ?: tabGroup.findViewById<View?>(R.id.tabGroup)?.also {
                tabGroup.viewCache[R.id.tabGroup] = it
            }
        (innerTabGroup as MultiCropTabGroup?)?.let { tg ->
            tg.setDataList(urls.map { it.lowUri })
        }

        // Selects the starting tab; for example, position 0 highlights and scrolls to the first
        // crop.
        H(position)
    }
}
