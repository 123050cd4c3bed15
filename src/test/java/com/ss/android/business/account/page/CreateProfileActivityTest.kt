package com.ss.android.business.account.page

import android.content.Intent
import android.widget.EditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.ui_standard.textview.FlatButton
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

/**
 * The new user's profile page, started as the sign-in result starts it: a picked grade makes Next
 * tappable, and Next hands the name and grade to the profile photo page.
 */
@RunWith(RobolectricTestRunner::class)
class CreateProfileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun nextHandsTheNameAndPickedGradeToThePhotoPage() {
        var controller: ActivityController<CreateProfileActivity>? = null
        val hostController = Robolectric.buildActivity(android.app.Activity::class.java)
        try {
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val host = hostController.setup().get()
            CreateProfileActivity.start(host)
            controller = Robolectric.buildActivity(CreateProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            val page = controller.get()
            val next = page.findViewById<FlatButton>(R.id.btn_next)
            assertFalse(next.isEnabled)

            page.findViewById<EditText>(R.id.et_name).setText("Ann")
            page.findViewById<android.view.View>(R.id.ll_grade).performClick()
            PickerDialogHolder.dialog!!.apply { selectedIndex = 12 }
                .findViewById<FlatButton>(R.id.confirm_button).performClick()
            assertEquals(app.getString(R.string.flutter_other), page.findViewById<android.widget.TextView>(R.id.tv_grade).text.toString())
            assertTrue(next.isEnabled)

            next.performClick()
            val started = shadowOf(page).nextStartedActivity
            assertEquals(ProfilePhotoAddActivity::class.java.name, started.component?.className)
            val target = started.getParcelableExtra<Intent>("target_intent")!!
            assertEquals("Ann", target.getStringExtra("create_profile_name"))
            assertEquals(99, target.getIntExtra("create_profile_grade", 0))
        } finally {
            PickerDialogHolder.dialog = null
            // destroying the pages takes them off the app's activity stack again
            controller?.destroy()
            hostController.destroy()
        }
    }
}
