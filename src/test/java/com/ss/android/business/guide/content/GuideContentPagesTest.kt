package com.ss.android.business.guide.content

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.GuideStateDelegate
import com.ss.android.business.guide.GuideViewController
import com.ss.android.business.guide.NewUserGuideActivity
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import com.ss.android.ui_standard.animate.SafeLottieView
import databinding.GuideBinding
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-user guide's pages run their show cycle (attach, fade in, wait for a tap, finish) on the guide screen. */
@RunWith(RobolectricTestRunner::class)
class GuideContentPagesTest {
    private val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
    private val binding = GuideBinding.inflate(guide.layoutInflater)
    private val root: ConstraintLayout = binding.root.apply {
        addView(SafeLottieView(guide).apply { id = R.id.newUserGuideBackLottie })
        addView(View(guide).apply { id = R.id.btn })
        addView(View(guide).apply { id = R.id.ivGuideBack })
        addView(FrameLayout(guide).apply { id = R.id.customPageContainer })
    }

    private fun show(page: BaseGuideContentProvider) =
        guide.lifecycleScope.launch { page.onShow(root, guide, false) }.also { idle(10) }

    private fun tap(id: Int, inside: View = root) {
        inside.findViewById<View>(id).performClick()
        idle(1000)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun lottiePageShowsItsTextsAndEndsOnTheBackTap() {
        val page = TutorGuideContent()
        page.listener = GuideStateDelegate(GuideViewController(binding), page)
        val run = show(page)
        assertEquals(View.VISIBLE, binding.lottieTitle.visibility)
        assertTrue(binding.bottomButton.isEnabled)
        assertFalse(run.isCompleted)

        tap(R.id.ivGuideBack)
        assertTrue(run.isCompleted)
        assertEquals(R.id.ivGuideBack, page.lastProceedEvent?.viewId)
        val click = page.buildClickEventParams(BaseGuideContentProvider.TrackContext(2, null, 1, emptyMap()), R.id.ivGuideBack)
        assertEquals("back", click.buttonType)
        assertEquals(mapOf<String, Any>("onboarding_rank" to 3, "is_first_install" to 1), click.extMap)
    }

    @Test
    fun choicePageProceedsOnTheLanguageCard() {
        val page = FeatureChooseGuideStage()
        page.prepareContent(root)
        val run = show(page)
        tap(R.id.btn) // the default button does not end a choice page
        assertFalse(run.isCompleted)

        tap(R.id.btn2, root.findViewById(R.id.customPageContainer))
        assertTrue(run.isCompleted)
        assertEquals(2, page.selectedType)
        assertEquals(R.id.btn2, page.lastProceedEvent?.viewId)
        val click = page.buildClickEventParams(BaseGuideContentProvider.TrackContext(0, 5, 0, emptyMap()), page.lastProceedEvent?.viewId)
        assertEquals("language_study", click.buttonType)
        assertEquals(5, click.extMap["onboarding_volume"])
    }

    @Test
    fun videoPageShowsItsStagesInTurn() {
        guide.setContentView(root) // the stages are posted on the page's root
        val page = SubjectStudyGuideContent()
        page.listener = GuideStateDelegate(GuideViewController(binding), page)
        val run = show(page)
        assertEquals(guide.getString(R.string.new_user_guide_subject_study_title1), binding.lottieTitle.text.toString())
        assertFalse(binding.bottomButton.isEnabled)

        idle(3000)
        assertEquals(guide.getString(R.string.new_user_guide_subject_study_title2), binding.lottieTitle.text.toString())
        assertEquals(View.VISIBLE, binding.description.visibility)
        assertTrue(binding.bottomButton.isEnabled)
        tap(R.id.btn)
        assertTrue(run.isCompleted)
    }

    @Test
    fun videoPageFallsBackToItsKeyframeWhenThePlayerCannotStart() {
        val keyframe = ImageView(guide).apply { id = R.id.newUserSolnoNorKeyframe; visibility = View.GONE }
        root.addView(SolnoNorPlayerView(guide).apply { id = R.id.newUserSolnoNor })
        root.addView(ImageView(guide).apply { id = R.id.newUserSolnoNorFirstFrame })
        root.addView(keyframe)
        DrabeTiaGuideContent().prepareContent(root) // not on screen: the player has no video thread
        idle(100)
        assertEquals(View.VISIBLE, keyframe.visibility)
    }
}
