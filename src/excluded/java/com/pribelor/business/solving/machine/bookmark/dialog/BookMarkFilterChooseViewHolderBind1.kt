/*
 * A filter item's click listener that vibrates the device and then passes the item's model to the
 * model's own onClick callback.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils
import kotlin.jvm.internal.Lambda

class BookMarkFilterChooseViewHolderBind1(private val model: BookMarkFilterChooseViewItem) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(it: View) {
        VibratorUtils.vibrate()
        model.onClick.invoke(model)
    }
}
