/*
 * Subtracts 74dp in pixels from a height and clamps the result at zero. At density 2, an input of
 * 300 gives 152 and an input of 100 gives 0.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

internal object SourceHeightLambda : (Int) -> Int {
    override fun invoke(origin: Int): Int {
        return (origin - UIUtils.dip2Px(BaseApplication.getInst(), 74f).toInt()).let { if (it < 0) 0 else it }
    }
}
