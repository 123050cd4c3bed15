/*
 * GuideMask listener that acts only on completion: it runs onCompleteAction when one was given,
 * while onStep and onCancel do nothing.
 */
package com.ss.android.business.takephoto

import app.core.base.guide.mask.GuideHelper
import com.ss.android.ui_standard.mask.GuideMask
import kotlin.jvm.internal.Ref

class GuideCallback(
    room: GuideHelper.GuideItem,
    private val onCompleteAction: (() -> Unit)?,
    activity: Ref.ObjectRef<*>
) : GuideMask.Listener {
    override fun onStep(step: Int) {}

    override fun onComplete() {
        onCompleteAction?.invoke()
    }

    override fun onCancel() {}
}
