package com.ss.android.business.flutter.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.servicelocator.ServiceLocator
import com.ss.android.business.intelligence.splash.AgeGateActivity
import com.ss.android.business.intelligence.splash.SplashActivityHolder
import com.ss.android.business.privacydialog.PrivacyPolicyDialog
import flutter.service.FlutterServiceDelegate
import privacy.agreement.PrivacyAgreement
import java.lang.ref.WeakReference

/**
 * The launcher (EhiApplication.initialize restarts the app through it, FlutterServiceImpl's main
 * intent points at it). It is the privacy service's context: until the policy is agreed it shows
 * the policy dialog, whose agreement runs the application's deferred start-up; a cancel leaves.
 * SplashViewModel then picks the next page: 0 the main page, 1 the age gate (the extras carry
 * allow_use_app), 3 the new-user guide.
 */
class SplashActivity : RebootableActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashActivityHolder.activityRef = WeakReference(this)
        viewModel.nextPageEvent.observe(this) { (page, extras) -> openNextPage(page, extras) }
        val privacy = ServiceLocator.loadFirst(
            PrivacyAgreement::class.java,
            "com/ss/android/service/privacy/IPrivacyService"
        )
        if (privacy.agreed) {
            viewModel.launchNextPage(SplashSPUtil.needSetAge)
        } else {
            PrivacyPolicyDialog(this, onAgree = {
                privacy.agreed = true
                viewModel.launchNextPage(SplashSPUtil.needSetAge)
            }, onCancel = { finish() }).show()
        }
    }

    private fun openNextPage(page: Int, extras: Bundle) {
        when (page) {
            1 -> startActivity(Intent(this, AgeGateActivity::class.java).putExtras(extras))
            3 -> FlutterServiceDelegate.goToActivationPage(this)
            else -> FlutterServiceDelegate.gotoMainPage(this, false)
        }
        finish()
    }
}
