package com.ss.android.business.homepagev2

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import app.servicelocator.ServiceLocator
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.camera.CameraActivity
import com.ss.android.business.camera.CommonPhotoCropActivity
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.guide.feature.FeatureGuideStore
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.business.main.MainActivity
import com.ss.common.cropper.GestureCropImageView
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import homepage.config.HomePageConfigProxy
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

/** The home ask input: a photo taken with its camera option lands in the ask draft. */
@RunWith(RobolectricTestRunner::class)
class HomeAskDraftTest {
    /** Agreeing starts the app and uploads the agreement, which retries every 5 s while the marker asks for it. */
    @After
    fun endTheStartsCalls() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun cameraPhotoIsAddedToTheAskDraft() {
        // The grid home (and its ask input) shows when the home config is on.
        HomePageConfigProxy.instance.saveHomeItemListConfig(HomeItemListConfig().apply { isEnabled = true })
        UserToolsConfigSnapshotProxy.instance.saveRawResponseJson(null)
        UserToolsConfigSnapshotProxy.instance.invalidateAll()
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val main = controller.get()
            val home = main.supportFragmentManager.findFragmentByTag("home_fragment") as HomeGridFragment
            val view = home.getGridView()!!
            view.onMediaSourceSelected!!.invoke(ChatInputMediaSource.CAMERA, HomeGridMVIView.MediaSourceAction(1))
            ShadowLooper.idleMainLooper()

            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals(CameraActivity::class.java.name, request.intent.component?.className)
            val camera = Robolectric.buildActivity(CameraActivity::class.java, Intent(request.intent)).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            camera.findViewById<View>(R.id.viewTakeCenter).performClick()
            val cropRequest = shadowOf(camera).nextStartedActivityForResult
            val crop = Robolectric.buildActivity(CommonPhotoCropActivity::class.java, Intent(cropRequest.intent)).setup().get()
            idleUntil { crop.findViewById<GestureCropImageView>(R.id.cropImage).cropRect != null }
            crop.findViewById<View>(R.id.btnSubmit).performClick()
            idleUntil { crop.isFinishing }
            shadowOf(camera).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
            shadowOf(main).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

            idleUntil { view.draftAttachments.isNotEmpty() }
            assertTrue(File(view.draftAttachments.single().localPath!!).length() > 0)
        } finally {
            SplashSPUtil.needShowAppPrivacyDialog = true
            controller.pause().stop().destroy()
            FeatureGuideStore.firstHomeEnterTime = 0L
            HomePageConfigProxy.instance.saveHomeItemListConfig(null)
            HomePageConfigProxy.instance.invalidateSnapshot()
        }
    }
}
