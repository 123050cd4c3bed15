package com.pribelor.business.reading

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.BaseActivity
import router.SchemeRouter

class ReadingSearchClickListener(val context: Context, val editText: EditText?) : View.OnClickListener {
    override fun onClick(view: View?) {
        VibratorUtils.vibrateIfPermitted()
        // Stays 0,0 when editText is null, so the search page then gets yInScreen 0.
        val location = IntArray(2)
        editText?.getLocationOnScreen(location)
        val bundle = Bundle()
        bundle.putInt("yInScreen", location[1])

        // The field's screen y-position is passed to the search page through the route intent.
        val route = SchemeRouter.buildRoute(context, "pribelor://reading_search")
        route.intent.putExtras(bundle)
        route.open()
        // Page names fall back to empty strings when context is not a BaseActivity.
        CommonEventTracker.trackEvent(
            fromPageName = (context as? BaseActivity)?.fromPageInfo?.pageName ?: "",
            currentPageName = (context as? BaseActivity)?.currentPageInfo?.pageName ?: "",
            eventName = "focus_input_box"
        )
    }

}
