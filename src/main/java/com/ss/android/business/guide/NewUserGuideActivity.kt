package com.ss.android.business.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

/**
 * The new-user guide screen that the splash and the age gate open. Written in its plainest form:
 * it marks the guide as shown, starts the new user's first-duration session and, on its button,
 * goes on to the pay guide or the main screen through [GuideNavigator].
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
        val root = findViewById<ConstraintLayout>(R.id.new_user_guide_root)
        root.post(FirstDurationTask(root))
        findViewById<View>(R.id.new_user_guide_start).setOnClickListener(GuideButtonClickListener(this))
    }

    fun onGuideButtonClick(hasContinue: Boolean) {
        GuideNavigator.navigateToPayOrMain(this, hasContinue)
        finish()
    }
}
