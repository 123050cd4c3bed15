/*
 * CardView that, after its normal measure pass, forces its first child to a fixed square size.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.changemodelradiatecontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class ChangeModelRadiateContainer(context: Context, attrs: AttributeSet?): CardView(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getChildAt(0)?.let {
            // Only the child is measured again, so the container keeps the size super.onMeasure
            // set. 1000dp is converted to pixels, giving 3000px per side at density 3, and with no
            // child nothing happens.
            it.measure(
                View.MeasureSpec.makeMeasureSpec(UIUtils.dip2Px(BaseApplication.appContext, 1000f).toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(UIUtils.dip2Px(BaseApplication.appContext, 1000f).toInt(), View.MeasureSpec.EXACTLY)
            )
        }
    }
}
