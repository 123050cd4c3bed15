/*
 * On click, opens a fixed data-export web address in an external browser through
 * ThirdAppOpenHelper, with the activity as context.
 */
package com.ss.android.business.aboutus

import android.view.View
import com.ss.android.business.web.utils.ThirdAppOpenHelper

class DataExportClickListener(
    private val activity: AboutUsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = "https://www.studyapp.example/data-export"
        ThirdAppOpenHelper.openBrowser(
            activity,
            url
        )
    }
}
