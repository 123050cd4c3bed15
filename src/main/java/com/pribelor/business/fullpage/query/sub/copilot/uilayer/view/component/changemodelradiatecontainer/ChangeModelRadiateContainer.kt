/*
 * A card container that measures itself normally and then re-measures its first child at exactly
 * 1000 dp in both width and height, whatever the card's own size. This lets that child be larger
 * than the card.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.changemodelradiatecontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

// radiate感
class ChangeModelRadiateContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): CardView(context, attributeSet, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card's own size comes from this normal pass, made before the first child is
        // overridden. With no children, getChildAt returns null and nothing more happens.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 第一个子View按固定的1000dp宽高测量
        getChildAt(0)?.measure(
            View.MeasureSpec.makeMeasureSpec(UIUtils.dpToPx(BaseApplication.appContext, 1000f).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(UIUtils.dpToPx(BaseApplication.appContext, 1000f).toInt(), View.MeasureSpec.EXACTLY),
        )
    }

}
