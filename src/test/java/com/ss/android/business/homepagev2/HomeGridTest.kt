package com.ss.android.business.homepagev2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.servicelocator.ServiceLocator
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.pribelor.business.glivetutor.tutorchat.TutorChatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.abtest.OnePageOnboardingPrefs
import com.ss.android.business.guide.feature.FeatureGuideStore
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridFeatureViewHolder
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridSnapViewHolder
import com.ss.android.business.main.MainActivity
import com.ss.android.business.pop.OpenMaterialLinkRunnable
import com.ss.android.business.pop.PopEndRunnable
import com.ss.android.business.tiangong.custom.FloatingMaterial
import popuptask.PopupTask
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.takephoto.subbusiness.standalone.StandaloneTakePhotoActivity
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItem
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import homepage.config.HomePageConfigProxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

@RunWith(RobolectricTestRunner::class)
class HomeGridTest {
    /** Agreeing starts the app and uploads the agreement, which retries every 5 s while the marker asks for it. */
    @After
    fun endTheStartsCalls() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
    }


    private fun dp(value: Int) = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @Test
    fun configuredHomeShowsItsCellsAndRecommendedQuestionsAndTheirTapsOpenTheirPages() {
        HomePageConfigProxy.instance.saveHomeItemListConfig(HomeItemListConfig().apply {
            isEnabled = true
            items = listOf(HomeItem().apply {
                type = 3
                title = "Flashcards"
                subtitle = "Cards from notes"
                jumpUrl = "pribelor://tutorial_page_2023012301"
            })
        })
        // No tools-config response is stored yet, so the home reads the config saved above.
        UserToolsConfigSnapshotProxy.instance.saveRawResponseJson(null)
        UserToolsConfigSnapshotProxy.instance.invalidateAll()
        // The fixed home's local questions, in the app's language.
        val language = LanguageSwitchManager.currentLanguage
        OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding = true
        LanguageSwitchManager.currentLanguage = "pt"
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val home = controller.get().supportFragmentManager.findFragmentByTag("home_fragment") as HomeGridFragment
            val grid = home.getGridView()!!.binding.homeGridRecyclerView
            grid.measure(1080, 1920)
            grid.layout(0, 0, 1080, 1920)

            val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
            assertEquals(listOf(1, 2), listOf(spans.getSpanSize(0), spans.getSpanSize(1)))
            val feature = grid.findViewHolderForAdapterPosition(0) as HomeGridFeatureViewHolder
            val snap = grid.findViewHolderForAdapterPosition(1) as HomeGridSnapViewHolder
            assertEquals("Flashcards", feature.itemView.findViewById<TextView>(R.id.homeGridFeatureTitle).text.toString())
            assertEquals(
                grid.context.getString(R.string.new_home_brand_snap_solve),
                snap.itemView.findViewById<TextView>(R.id.homeGridSnapTitle).text.toString(),
            )
            // A left-column cell: the outer edge margin on the left, half the gap on the right.
            val bounds = Rect()
            grid.getDecoratedBoundsWithMargins(feature.itemView, bounds)
            assertEquals(listOf(dp(16), dp(12) / 2), listOf(feature.itemView.left - bounds.left, bounds.right - feature.itemView.right))

            feature.itemView.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(
                "com.ss.android.business.guide.NewUserGuide2023012301Activity",
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className,
            )

            val questions = home.getGridView()!!.binding.homeAskGuideQueryContainer
            assertEquals(3, questions.childCount)
            assertEquals("Explique a fotossíntese", (questions.getChildAt(0) as TextView).text.toString())
            questions.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(
                TutorChatActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className,
            )

            // The bubble material reaches the title row through the fragment's observer.
            val material = SolraNiaMaterial().apply { imageUrl = "https://bubble.test/a.png" }
            ViewModelProvider(home).get(SolraNiaViewModel::class.java).bubbleData.value = material
            assertSame(material, home.getGridView()!!.titleViewHolder.bubbleMaterial)

            // An ended activities pop shows its float window; a tap opens its link, close hides it.
            val activity = FloatingMaterial().apply {
                id = "spring"
                openUrl = "pribelor://tutorial_page_2023012301"
                showFloatingWindow = true
                endTime = System.currentTimeMillis() + 2 * 86_400_000L
            }
            PopEndRunnable({ _, _ -> }, PopupTask(1), activity, OpenMaterialLinkRunnable(activity, controller.get())).run()
            ShadowLooper.idleMainLooper()
            val binding = home.getGridView()!!.binding
            assertEquals(View.VISIBLE, binding.activitiesFloatWindow.visibility)
            binding.activitiesContent.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(
                "com.ss.android.business.guide.NewUserGuide2023012301Activity",
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className,
            )
            binding.ivClose.performClick()
            assertEquals(View.GONE, binding.activitiesFloatWindow.visibility)

            snap.itemView.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(
                StandaloneTakePhotoActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className,
            )
        } finally {
            SplashSPUtil.needShowAppPrivacyDialog = true
            OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding = false
            LanguageSwitchManager.currentLanguage = language
            controller.pause().stop().destroy()
            FeatureGuideStore.firstHomeEnterTime = 0L
            HomePageConfigProxy.instance.saveHomeItemListConfig(null)
            HomePageConfigProxy.instance.invalidateSnapshot()
        }
    }
}
