package com.ss.android.business.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.page.CreateProfileActivity
import com.ss.android.business.account.page.ProfilePhotoAddActivity
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.post.PostQuestionActivity
import com.ss.android.business.crop.AvatarCropActivity
import com.ss.android.business.init.InitMvRxTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.takephoto.utils.TakePhotoTracker
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.camera.sdk.CameraView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Router

/**
 * The camera page its callers open by route exampleapp://cameraPage: the picture the camera takes
 * comes back to the post page as its image, reaches the profile through the avatar crop page, and
 * a refused camera shows the allow-access guide instead of the camera.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
    }

    @After
    fun tearDown() {
        resetFresco()
        TakePhotoTracker.trackingEnabled = false
    }

    /** Opens the camera page the caller started, takes a picture and waits until the page is done with it. */
    private fun shoot(started: Intent): CameraPageActivity {
        assertEquals(CameraPageActivity::class.java.name, started.component?.className)
        val camera = Robolectric.buildActivity(CameraPageActivity::class.java, started).setup().get()
        while (shadowOf(camera).nextStartedActivityForResult != null) Unit
        camera.findViewById<CameraView>(R.id.cameraView).takePicture()
        idleUntil { camera.isFinishing || shadowOf(camera).peekNextStartedActivityForResult() != null }
        return camera
    }

    @Test
    fun thePictureComesBackToThePostPageAsItsImage() = withBackend {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        InitMvRxTask().run()
        Router.buildRoute(app, "pribelor://pugc_launcher_page").apply { intent.putExtra("question_id", "9") }.open()
        val page = Robolectric.buildActivity(PostQuestionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(View.GONE, page.findViewById<View>(R.id.image_container).visibility)
        while (shadowOf(page).nextStartedActivityForResult != null) Unit
        page.findViewById<View>(R.id.take_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(page).nextStartedActivityForResult

        val camera = shoot(request.intent)
        assertTrue(camera.isFinishing)
        val result = shadowOf(camera).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertTrue(File(result.getStringExtra("image")!!).length() > 0)
        shadowOf(page).receiveResult(request.intent, shadowOf(camera).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.image_container).visibility)
    }

    @Test
    fun theFrontCameraPictureReachesTheProfileThroughTheAvatarCrop() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        try {
            val host = Robolectric.buildActivity(CreateProfileActivity::class.java).setup().get() as BaseActivity
            ProfilePhotoAddActivity.launch(host, Intent().putExtra("create_profile_name", "Ann"))
            val profile = Robolectric.buildActivity(ProfilePhotoAddActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            while (shadowOf(profile).nextStartedActivityForResult != null) Unit
            profile.pickPhotoFromCamera()
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(profile).nextStartedActivityForResult
            assertEquals(200, request.requestCode)

            val camera = shoot(request.intent)
            val fragment = camera.supportFragmentManager.fragments.single() as BaseCameraFragment
            assertTrue(fragment.isFrontFacing())
            assertFalse(camera.isFinishing)
            val cropRequest = shadowOf(camera).nextStartedActivityForResult
            assertEquals(AvatarCropActivity::class.java.name, cropRequest.intent.component?.className)
            val crop = Robolectric.buildActivity(AvatarCropActivity::class.java, cropRequest.intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            crop.findViewById<View>(R.id.crop_next).performClick()
            val cropped = shadowOf(crop).resultIntent.getStringExtra("image")
            shadowOf(camera).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

            assertTrue(camera.isFinishing)
            assertEquals(cropped, shadowOf(camera).resultIntent.getStringExtra("image"))
            assertFalse(profile.nextButton.isEnabled)
            shadowOf(profile).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
            assertTrue(profile.nextButton.isEnabled)
        } finally {
            letTheStartsCallsEnd()
        }
    }

    @Test
    fun aRefusedCameraShowsTheGuideAndAllowingItOpensTheCamera() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraPageActivity::class.java, Intent(app, CameraPageActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        val cameraView = camera.findViewById<CameraView>(R.id.cameraView)
        val guide = camera.findViewById<View>(R.id.noPermissionGuideView)
        assertEquals(View.VISIBLE, guide.visibility)
        assertEquals(View.INVISIBLE, cameraView.visibility)
        assertFalse(cameraView.isOpened())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.findViewById<View>(R.id.allowAccess).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, guide.visibility)
        assertEquals(View.VISIBLE, cameraView.visibility)
        assertTrue(cameraView.isOpened())
    }

    @Test
    fun aTapOnThePreviewPutsTheFocusMarkerThereKeptInsideThePreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraPageActivity::class.java, Intent(app, CameraPageActivity::class.java)).setup().get()
        val cameraView = camera.findViewById<CameraView>(R.id.cameraView)
        val marker = camera.findViewById<View>(R.id.focusMarkerImage)
        fun tap(x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            cameraView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            cameraView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val location = IntArray(2).also { cameraView.getLocationInWindow(it) }
        tap(150f, 200f)
        assertEquals(location[0] + 150f - marker.width / 2, marker.translationX)
        assertEquals(location[1] + 200f - marker.height / 2, marker.translationY)
        tap(2f, 2f)
        assertEquals(location[0].toFloat(), marker.translationX)
        assertEquals(location[1].toFloat(), marker.translationY)
    }
}
