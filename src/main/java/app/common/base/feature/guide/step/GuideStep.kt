package app.common.base.feature.guide.step

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.core.biz.guide.pay.item.GuideItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.content.BaseGuideContentProvider

/**
 * A page of the new-user guide's animation: it shows its title over the shared animation and waits
 * for the guide's button.
 */
abstract class GuideStep : GuideItem {
    open fun getPageTag(): String? = null

    open fun getFrameRange(): Pair<Int, Int>? = null

    open fun getTitleText(): CharSequence? = null

    open suspend fun onShow(rootView: View, activity: Activity) {
        activity.findViewById<TextView>(R.id.guideTitle)?.text = getTitleText()
        BaseGuideContentProvider.awaitClickToNext(rootView)
    }

    override fun itemType(): String? = getPageTag()

    override fun frameRange(): Pair<Int, Int>? = getFrameRange()

    override fun lottieViewId(): Int = R.id.newUserGuideBackLottie

    override suspend fun bindButton(button: View, activity: Activity) = onShow(button, activity)
}

class GuideStepStart : GuideStep()

class GuideStepSecond : GuideStep()

class GuideStepThird : GuideStep()

class GuideStepFourth : GuideStep()
