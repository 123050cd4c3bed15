package com.ss.android.business.pop

import android.content.DialogInterface
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.upgrade.Upgrade
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.UpgradeSetting
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.EventTracker
import flutter.service.FlutterServiceDelegate
import logging.Logger
import app.settings.SettingsManager

/**
 * No-argument action that shows the force-update dialog for the given activity.
 */
internal class ForceUpdateAction(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        // Any dismissal of the dialog hides the "forceUpdate" home pop.
        val listener = DialogInterface.OnDismissListener {
            FlutterServiceDelegate.hideHomePop("forceUpdate")
        }
        Logger.i("Upgrade", "forceUpdate")
        val upgradeSetting: UpgradeSetting = SettingsManager.getSettings(IAppSettings::class.java).upgradeSetting()
        val builder = Upgrade.UpgradeDialog(
            activity,
            BaseApplication.instance.getString(R.string.flutter_updated_version, upgradeSetting.newestVersionCode),
            upgradeSetting.newestUpdateContent
        )
        // The listener is registered before show(), so it is in place for the first dismissal.
        builder.dismissListeners.add(listener)
        builder.show()
        // Logged once per invocation, after the dialog is shown.
        EventTracker.logEvent("update_popup", activity, emptyArray(), false)
    }
}
