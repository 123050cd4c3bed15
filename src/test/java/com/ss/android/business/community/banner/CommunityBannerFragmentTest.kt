package com.ss.android.business.community.banner

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.CommunityViewModel
import com.ss.android.business.ticket.withBackend
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The banner strip shows the materials the feed's banner call brings, with its page dots from two banners on. */
@RunWith(RobolectricTestRunner::class)
class CommunityBannerFragmentTest {
    @Test
    fun bannersFromTheBannerCallAreShown() = withBackend { backend ->
        for (name in listOf("a", "b")) backend.addCommunityBanner(PB_H_EI_COMMUNITY.CommunityMaterial().apply { imageURL = "http://127.0.0.1/$name.png" })
        initJvmFresco(RuntimeEnvironment.getApplication())
        try {
            showBanners()
        } finally {
            resetFresco()
        }
    }

    @Test
    fun bannersArrivingAfterThePageStartsPageOnTheirOwn() = withBackend { backend ->
        for (name in listOf("a", "b")) backend.addCommunityBanner(PB_H_EI_COMMUNITY.CommunityMaterial().apply { imageURL = "http://127.0.0.1/$name.png" })
        initJvmFresco(RuntimeEnvironment.getApplication())
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val fragment = CommunityBannerFragment()
            // The resumed page has started before the banners arrive.
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ViewModelProvider(controller.get())[CommunityViewModel::class.java].loadBanner()
            val pager = fragment.requireView().findViewById<ViewPager2>(R.id.recycler_view_banner)
            idleUntil { pager.currentItem == 1 }
            controller.destroy()
        } finally {
            resetFresco()
        }
    }

    private fun showBanners() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = CommunityBannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(activity)[CommunityViewModel::class.java].loadBanner()
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.recycler_view_banner)
        idleUntil { pager.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.page_indicator).visibility)
        controller.destroy()
    }
}
