package app.biz.base.guide.flow.content

import android.app.Activity
import android.view.View
import app.core.biz.guide.pay.item.GuideItem
import com.ss.android.ui_standard.animate.BitmapResourceProvider

/** A guide page told by its content: it enters on the guide's button and names its animation. */
interface GuideContent : GuideItem {
    suspend fun enter(view: View, activity: Activity)

    fun lottieImageInterceptor(): BitmapResourceProvider

    fun lottieJsonPath(): String

    fun pageId(): String

    fun extraRange(): Pair<Int, Int>?

    fun subTitle(): String?

    fun bindAnimationListener(activity: Activity)

    override fun itemType(): String? = pageId()

    override fun frameRange(): Pair<Int, Int>? = extraRange()

    override fun animationName(): String? = lottieJsonPath()

    override fun interceptor(): BitmapResourceProvider? = lottieImageInterceptor()

    override fun bind(activity: Activity) = bindAnimationListener(activity)

    override suspend fun bindButton(button: View, activity: Activity) = enter(button, activity)
}
