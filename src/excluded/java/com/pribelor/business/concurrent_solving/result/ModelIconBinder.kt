/*
 * Binds a model icon to a Fresco SimpleDraweeView. The previous image is cleared first, so a
 * reused view never shows an old icon. A null icon hides the view; otherwise a TosImage built from
 * the icon's key, size, domains and templates is loaded.
 */
package com.pribelor.business.concurrent_solving.result

import android.net.Uri
import android.view.animation.Interpolator
import app.animation.AnimationCurves
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.model.CyroTorProModelIcon
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.ViewExtensions

internal object ModelIconBinder {
    val defaultInterpolator: Interpolator = AnimationCurves.easeInOut()

    fun SimpleDraweeView.bindImageData(icon: CyroTorProModelIcon?) {
        // The cast selects the Uri overload of setImageURI.
        setImageURI(null as Uri?)
        ViewExtensions.setVisible(this, icon != null)
        if (icon != null) {
            ImageLoadHelper.loadPreImage(
                this,
                TosImage(icon.tosKey, icon.width, icon.height, icon.domainList, icon.templates).convertTosImage()
            )
        }
    }
}
