package com.ss.android.business.takephoto.subbusiness

import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.renvenia.android.h.intelligence.R

/** The retake guide's example image: when it can't be loaded the card shows its text only. */
class GuideImageListener(private val page: TutorRetakePhotoFragment) : BaseControllerListener<ImageInfo>() {
    override fun onFailure(id: String?, throwable: Throwable?) {
        page.view?.findViewById<View>(R.id.imageContainer)?.visibility = View.GONE
    }
}
