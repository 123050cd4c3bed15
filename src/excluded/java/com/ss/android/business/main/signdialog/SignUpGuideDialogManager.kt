/*
 * Decides whether to show the sign-up guide bottom sheet and shows it, keeping the current dialog
 * and a showing flag as process-wide state. shouldShowGuide is a chain of early exits covering the
 * host fragment, login, a region setting, the wait since first launch, page visibility, share
 * launch, a usage threshold and the sheet recorder. showGuideDialogWithoutJudge skips those
 * checks, sets the flag and adds the dialog to the fragment's child manager. The dismiss callback
 * clears the flag and the held dialog, so later checks can pass again.
 */
package com.ss.android.business.main.signdialog

import com.ss.android.common.utility.extension.applyParam
import com.ss.android.common.utility.utils.TimeUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.android.ui_standard.bottomsheet.BottomSheetRecorder
import com.ss.common.ehiaccount.business.LoginHelper
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.AccountState
import com.ss.commonbusiness.context.BaseFragment
import membership.MembershipServiceProxy
import region.RegionHelper
import settings.SettingsManager
import subscription.SubscribePreferences
import userdata.UserPreferences

object SignUpGuideDialogManager {

    var guideDialog: SignUpGuideDialog? = null

    /**
     * Set before the dialog is shown and cleared on dismiss; while it is true, shouldShowGuide
     * returns false.
     */
    var guideShowing: Boolean = false

    fun shouldShowGuide(
        fragment: BaseFragment?,
        forceShowIfSubscribe: Boolean,
        tipSource: String?
    ): Boolean {
        if (fragment == null || guideShowing) {
            return false
        }

        if (AccountProvider.isLogin()) {
            // When the user is already logged in, a guide still attached under this tag is looked
            // up and P is called on it, and no new guide is shown.
            val child = fragment.childFragmentManager.C("SignUpGuideDialog")
            (child as? SignUpGuideDialog)?.P()
            return false
        }

        if (RegionHelper.isUSTTP() && SettingManagerDelegator.ttpBizSettings().isHomeGuideTipClosed) {
            return false
        }

        // 首次启动后需间隔后端配置的天数才弹窗
        val needWaitTime = SettingsManager.obtain(IAppSettings::class.java).commonSetting().signUpGuideDelayDays * 24L * 60 * 60
        val interval = TimeUtils.currentTimeSeconds() - UserPreferences.firstLaunchTime
        if (interval < needWaitTime) {
            return false
        }

        if (!fragment.pageVisible || ShareManger.launchedFromShare) {
            return false
        }

        // Unless AccountState.forceShowGuide is set, the guide is blocked when
        // forceShowIfSubscribe is true, when the subscribe function is closed, or when usage is at
        // or below the threshold, so a threshold of 5 with usage 5 returns false.
        if (
            !AccountState.forceShowGuide &&
            (forceShowIfSubscribe || !MembershipServiceProxy.isSubscribeFuncOpen() ||
                AccountState.usageCount() <= SubscribePreferences.signUpGuideThreshold)
        ) {
            return false
        }
        return !BottomSheetRecorder.isShown(tipSource)
    }

    fun showGuideDialogWithoutJudge(
        reportEntrance: String?,
        fragment: BaseFragment,
        onDismissAction: Runnable?
    ) {
        guideShowing = true
        val dialog = SignUpGuideDialog()
        dialog.applyParam(BaseBottomSheetDialogFragment.Param(source = reportEntrance))
        dialog.hostFragment = fragment
        dialog.loginHelper = LoginHelper(fragment)
        dialog.setOnDismiss {
            guideShowing = false
            onDismissAction?.run()
            guideDialog = null
        }
        dialog.O(fragment.childFragmentManager, "SignUpGuideDialog")
        guideDialog = dialog
    }

}
