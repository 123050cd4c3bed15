package com.ss.android.business.account.page

import android.app.Activity
import android.content.Intent
import com.ss.commonbusiness.context.BaseActivity

/**
 * Where a user signed in for the first time sets up the profile. Only its start is in the build:
 * its name and grade rows need a grade picker that is in no file.
 */
class CreateProfileActivity : BaseActivity() {

    override fun getLayoutResId(): Int? = null

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, CreateProfileActivity::class.java))
        }
    }
}
