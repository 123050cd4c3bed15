package com.ss.android.business.flutter

import android.os.Looper
import android.view.View
import android.os.Bundle
import android.widget.FrameLayout
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.reminder.DDLReminderFragment
import com.ss.android.business.reminder.DDLReminderPopupFragment
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.flutter.IFragmentService
import com.ss.commonbusiness.context.load.CommonLoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The loader's fragment service opens the homework reminder popup, which hosts the reminder page;
 * with no server answering, the page's settings request ends in the network error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class FragmentServiceImplTest {

    @Test
    fun theReminderPopupHostsTheReminderPageWhoseSettingsLoadFailsWithoutAServer() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity))
        val shown = mutableListOf<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                shown.add(f)
            }
        }, true)
        val service = ClaymoreServiceLoader.loadFirst(IFragmentService::class.java)
        assertTrue(service is FragmentServiceImpl)

        service.showDDLPopup(activity)
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (shown.filterIsInstance<DDLReminderFragment>().firstOrNull()?.viewModel?.loadStateData?.value
            != CommonLoadState.NetworkError && System.currentTimeMillis() < deadline)

        val popup = activity.supportFragmentManager.findFragmentByTag("ddl-reminder")
        assertTrue(popup is DDLReminderPopupFragment)
        val page = popup!!.childFragmentManager.fragments.single() as DDLReminderFragment
        assertEquals(setOf(popup, page), shown.toSet())
        assertEquals(CommonLoadState.NetworkError, page.viewModel.loadStateData.value)
    }
}
