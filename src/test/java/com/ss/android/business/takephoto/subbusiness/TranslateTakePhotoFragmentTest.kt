package com.ss.android.business.takephoto.subbusiness

import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.translate.TranslateActivity
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The translate camera: the shutter's photo opens the translate page through route translate_page. */
@RunWith(RobolectricTestRunner::class)
class TranslateTakePhotoFragmentTest {
    @Test
    fun shutterOpensTheTranslatePageWithThePhoto() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val page = TranslateTakePhotoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<View>(R.id.viewTakeCenter).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(TranslateActivity::class.java.name, started.component?.className)
        assertTrue(File(started.getStringExtra("image_url")!!).length() > 0)
        assertTrue(started.getBooleanExtra("delay_override_activity_trans", false))
        resetFresco()
    }
}
