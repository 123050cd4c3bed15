/*
 * Shows the tutor retake-photo screen by giving the base activity its layout resource.
 */
package com.pribelor.business.solving.asktutor

import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

class TutorRetakePhotoActivity : BaseActivity() {
    override fun getLayoutResId(): Int? {
        return R.layout.activity_tutor_retake_photo
    }
}
