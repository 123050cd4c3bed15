package com.pribelor.common.business.utility.imagepreview

import android.net.Uri
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.reflect.Method

// Fresco keeps the uri of the image a view shows in its controller, behind a protected getter.
private val mainUriGetter: Method by lazy {
    PipelineDraweeController::class.java.getDeclaredMethod("getMainUri").apply { isAccessible = true }
}

/**
 * The uri of the image this view's controller loads; null while the view has no pipeline
 * controller.
 */
val SimpleDraweeView.imageUri: Uri?
    get() = (controller as? PipelineDraweeController)?.let { mainUriGetter.invoke(it) as? Uri }
