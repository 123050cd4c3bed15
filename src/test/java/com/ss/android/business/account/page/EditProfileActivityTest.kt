package com.ss.android.business.account.page

import android.os.Looper
import android.widget.EditText
import app.toast.ToastManager
import backend.BackendServer
import backend.endTheStartAnsweredByTheBackend
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.ui_standard.textview.FlatButton
import com.welsato.h.user.proto.PB_User
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import picker.PickerDialogHolder
import router.SchemeRouter

/**
 * The edit-profile page, opened by the profile header's route: a new name and a picked grade are
 * saved to the backend; signed out, the user can't be loaded back, so the save counts as failed
 * and Save is tappable again.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewNameAndGradeAreSavedToTheBackend() {
        val backend = BackendServer.start(0)
        var controller: ActivityController<EditProfileActivity>? = null
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            withoutTheAccessCheck { InitSmartRouterTask().run() }
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            SchemeRouter.buildRoute(app, "exampleapp://profile_edit_page").open()
            val started = shadowOf(app).nextStartedActivity
            controller = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup()
            val page = controller.get()
            val save = page.findViewById<FlatButton>(R.id.btn_save)
            assertFalse(save.isEnabled)

            page.findViewById<EditText>(R.id.et_name).setText("Ann")
            page.gradeView()!!.performClick()
            val picker = PickerDialogHolder.dialog!!
            picker.selectedIndex = 6
            picker.findViewById<FlatButton>(R.id.confirm_button).performClick()
            assertEquals("7", page.gradeView()!!.text.toString())
            assertTrue(save.isEnabled)

            save.performClick()
            assertFalse(save.isEnabled)
            val end = System.currentTimeMillis() + 10_000
            while (page.viewModel().saveResult.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val sent = backend.stored("/ehi/user/save").single() as PB_User.SaveUserReq
            assertEquals("Ann", sent.userInfo.nickName)
            assertEquals(7, sent.userInfo.stuGrade)
            assertEquals(false, page.viewModel().saveResult.value)
            assertTrue(save.isEnabled)
        } finally {
            PickerDialogHolder.dialog = null
            ToastManager.currentToastRef = WeakReference(null)
            // destroying the page takes it off the app's activity stack again
            controller?.destroy()
            endTheStartAnsweredByTheBackend()
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }
}
