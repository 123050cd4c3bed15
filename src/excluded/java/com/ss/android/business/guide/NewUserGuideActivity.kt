package com.ss.android.business.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import router.SchemeRouter

/**
 * The new-user guide screen that the splash and the age gate open. Written in its plainest form:
 * it marks the guide as shown and, on its button, goes on to the main screen as the age gate does.
 */
class NewUserGuideActivity : BaseActivity() {
    companion object {
        fun intentTo(context: Context, fromPage: String) {
            context.startActivity(
                Intent(context, NewUserGuideActivity::class.java).putExtra("from_page", fromPage)
            )
        }
    }

    override fun getLayoutResId(): Int? = R.layout.new_user_guide_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewUserGuidePrefs.hasShow = true
        findViewById<View>(R.id.new_user_guide_start).setOnClickListener {
            SchemeRouter.buildRoute(this, "sampleapp://takePhoto").open()
            finish()
        }
    }
}
