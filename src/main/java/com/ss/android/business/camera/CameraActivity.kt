/*
 * Hosts the camera fragment and returns the chosen or cropped images to the caller as a result.
 * The image paths go in a "crop_bitmap_list" string list, and the first path is also set as the
 * intent data. Tracking params carry "is_first", which is read from a per-page show count that
 * notifyPageShown increments. runOnCamera stores a runnable that runs on each touch-down.
 */
package com.ss.android.business.camera

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.PageShowCount
import com.welsato.common.track.PageInfo
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.android.common.utility.extension.isValid
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.service.photo.IPhotoService
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable

class CameraActivity : BaseActivity(), CameraTaskRunner, PhotoResultCallback {

    override fun getLayoutResId(): Int = R.layout.common_tackphoto

    /**
     * is_first is 1 only when the show count is exactly 1. Fragment params are merged in
     * afterwards, so they override any key of the same name.
     */
    override fun getExtraTrackParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        val pageName = currentPageInfo?.pageName
        if (pageName != null) {
            params["is_first"] =
                if (PageShowCount.getShowCount(pageName) == 1) 1 else 0
        }
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CameraFragment)
            ?.extraCommonEventTrackerParam?.let {
            params.putAll(it.toMap())
        }
        return params
    }

    override fun getGlobalTrackParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        val pageName = currentPageInfo?.pageName
        if (pageName != null) {
            params["is_first"] = if (PageShowCount.getShowCount(pageName) == 1) 1 else 0
        }
        return params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request 1111, result code 1 and the REAL_TUTOR scene, the result is passed through
        // unchanged (else branch). Otherwise only request 1111 with RESULT_OK is handled, and any
        // other result leaves the activity open.
        if (!(requestCode == 1111 && resultCode == 1 && intent.getStringExtra(
                "key_take_photo_scene") == IPhotoService.TakePhotoScene.REAL_TUTOR.str)) {
            if (requestCode == 1111 && resultCode == RESULT_OK) {
                // When data is null, an empty intent is used so the list extra can still be
                // returned.
                val intentData = data ?: Intent()
                val bitmaps = intentData.getStringArrayListExtra("crop_bitmap_list")
                val bitmap = bitmaps?.let { safeGet(0, it) }
                // The first path is parsed into the intent data so callers can read either the
                // data URI or the full list.
                bitmap?.let { Uri.parse(it) }?.let {
                    intentData.data = it
                }
                intentData.putStringArrayListExtra("crop_bitmap_list", bitmaps)
                setResult(RESULT_OK, intentData)
                finish()
            }
        } else {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onPhotosSelected(imageList: ArrayList<Parcelable>) {
        val intent = Intent().apply {
            putParcelableArrayListExtra("crop_data_list", imageList)
        }
        // Items that are not CropInitData, or have a null imageUrl, are dropped. For example, 3
        // items with one null URL give 2 paths, fewer than the entries in crop_data_list.
        val result = imageList.mapNotNull { (it as? CropInitData)?.imageUrl }
            .toCollection(ArrayList())
        safeGet(0, result)?.let { firstPath ->
            Uri.parse(firstPath)?.let {
                intent.data = it
            }
        }
        intent.putStringArrayListExtra("crop_bitmap_list", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This field backs get/setCurrentPageInfo. It starts as take_photo_page, and onCreate may
     * replace it from the override_page_name extra.
     */
    private var pageInfo: PageInfo? = PageInfo.create("take_photo_page")


    override fun notifyPageShown() {
        // Without a page name, the method returns before incrementing the count or tracking the
        // page show.
        PageShowCount.incrementShowCount(currentPageInfo?.pageName ?: return)
        PageTrackable.PageTrackUtil.onPageShown(this)
    }

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        this.pageInfo = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemBarStylesWithDefaults(
            window,
            SystemBarStyle.auto(Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT),
        )
        // The override is applied only when the extra passes isValid.
        val overridePage = intent.getStringExtra("override_page_name")?.takeIf {
            it.isValid()
        }
        if (overridePage != null) {
            currentPageInfo = PageInfo.create(overridePage)
        }
    }

    override fun applyNavigationBarStyle() {
    }

    /**
     * The action is kept until runOnCamera replaces it, so it runs again on every touch-down.
     */
    var pendingTouchAction: Runnable? = null

    override fun runOnCamera(runnable: Runnable?) {
        this.pendingTouchAction = runnable
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The action runs before super dispatches the event, so it happens before any view handles
        // the touch.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            pendingTouchAction?.run()
        }
        return super.dispatchTouchEvent(ev)
    }



}
