package app.core.biz.guide.pay.item

import android.app.Activity
import android.view.View
import com.ss.android.ui_standard.animate.BitmapResourceProvider

/**
 * One page of the new-user pay guide. The guide binds it, plays its animation on [lottieViewId]
 * and hands it the button; [bindButton] returns when the page is done.
 */
interface GuideItem {
    fun bind(activity: Activity) {}

    fun itemType(): String?

    fun lottieViewId(): Int

    fun frameRange(): Pair<Int, Int>? = null

    fun animationName(): String? = null

    fun interceptor(): BitmapResourceProvider? = null

    fun imageAssetsFolder(): String? = null

    suspend fun bindButton(button: View, activity: Activity)
}
