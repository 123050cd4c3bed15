package com.ss.android.business.account.page

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.EditProfileViewModel
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo
import app.toast.ToastManager

/**
 * Where the user changes the profile's name and grade (route profile_edit_page). Save sends only
 * the changed fields; a failed save leaves Save tappable.
 */
class EditProfileActivity : BaseActivity() {

    /** What the page shows and what it was opened with. */
    class ProfileState(
        var appellation: String = "",
        var originalAppellation: String = "",
        var grade: Int = 0,
        var originalGrade: Int = 0,
        var avatar: String = "",
        var originalAvatar: String = "",
    )

    /** The page's tracking context. */
    class Tracker(val pageInfo: PageInfo?)

    val profileState = ProfileState()

    val tracker: Tracker? get() = Tracker(pageInfo)

    val pageInfo: PageInfo? get() = currentPageInfo

    val referPageInfo: PageInfo? get() = fromPageInfo

    private val editProfileViewModel: EditProfileViewModel by viewModels()

    val saveButtonLazy = lazy { findViewById<FlatButton>(R.id.btn_save) }

    override fun getLayoutResId(): Int = R.layout.account_edit_profile_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountProvider.getCurrentUser()?.grade?.let {
            profileState.grade = it
            profileState.originalGrade = it
        }
        findViewById<EditText>(R.id.et_name).addTextChangedListener(EditProfileNameTextWatcher(this))
        gradeView()?.setOnClickListener(EditProfileGradeClickListener(this))
        saveButtonLazy.value.setOnClickListener(EditProfileSaveClickListener(this))
        refreshSaveButton(false)
        editProfileViewModel.saveResult.observe(this) { saved ->
            if (saved == null) return@observe
            showGlobalLoading(false)
            if (saved) {
                finish()
            } else {
                ToastManager.ToastBuilderFactory.create(this)
                    .showNegative(getString(R.string.ui_standard_network_exception))
                refreshSaveButton(false)
            }
        }
    }

    fun viewModel(): EditProfileViewModel = editProfileViewModel

    fun gradeView(): GTextView? = findViewById(R.id.tv_grade)

    /** Save is tappable once the name or the grade differs from what the page opened with. */
    fun refreshSaveButton(saving: Boolean) {
        saveButtonLazy.value.isEnabled = !saving && (
            (profileState.appellation.isNotEmpty() && profileState.appellation != profileState.originalAppellation) ||
                profileState.grade != profileState.originalGrade)
    }

    fun showGlobalLoading(show: Boolean) {
        if (show) showGlobalLoading() else hideGlobalLoading()
    }

    fun showCommitReviewingToast() {
        ToastManager.ToastBuilderFactory.create(this)
            .showPositive(getString(R.string.profile_edit_status_reviewing))
    }
}
