package com.ss.android.business.account.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.EditProfileViewModel
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo

/**
 * Where a user signed in for the first time sets up the profile: a name and a grade, then Next
 * opens the profile photo page, which saves the new profile.
 */
class CreateProfileActivity : BaseActivity() {

    /** The page's tracking context. */
    class Tracker(val pageInfo: PageInfo?)

    val tracker: Tracker? get() = Tracker(currentPageInfo)

    var gradeSelected = false

    val viewModelLazy = viewModels<EditProfileViewModel>()

    override fun getLayoutResId(): Int = R.layout.account_create_profile_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findCachedViewById(R.id.tv_grade)?.setOnClickListener(CreateProfileGradeClickListener(this))
        findCachedViewById(R.id.ll_grade)?.setOnClickListener(CreateProfileGradeTapListener(this))
        findCachedViewById(R.id.btn_next)?.setOnClickListener {
            // The label holds the picked grade; "Other" is grade 99.
            val grade = (findCachedViewById(R.id.tv_grade) as GTextView).text.toString().toIntOrNull() ?: 99
            ProfilePhotoAddActivity.launch(
                this,
                Intent().putExtra("create_profile_name", (findCachedViewById(R.id.et_name) as EditText).text.toString())
                    .putExtra("create_profile_grade", grade)
            )
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, CreateProfileActivity::class.java))
        }
    }
}
