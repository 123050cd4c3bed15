/*
 * Plays a scripted demo of the tutor-answer flow in a RecyclerView, then lays a guide overlay over
 * the resulting answer card. runTutorGuide is the entry point. On the given scope it waits, feeds
 * staged TutorState updates to the view model through genChatMsg, measures the window to pick a
 * big or small layout, scrolls the list, and calls showGuide. showGuide highlights the view with
 * id answerContainer, waits for the overlay to start, then wires the guide button and launches a
 * repeating pulse. guideView and guideJob are the mutable fields this flow leaves set once the
 * guide is up.
 */
package com.pribelor.business.solving.asktutor.guide

import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.TutorProcessViewModel
import com.pribelor.business.solving.asktutor.TutorState
import com.pribelor.business.solving.asktutor.UpdateType
import com.pribelor.business.solving.machine.guide.GuideDrawer
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.awaitEnd
import com.ss.android.common.utility.extension.getLocationBottom
import com.ss.android.common.utility.extension.getResourceUri
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.AnimUtils
import com.ss.android.ui_standard.UiColor
import com.ss.android.ui_standard.card.GuideCard
import decoration.ItemSpacingDecoration
import guidance.GuideHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import progress.ProgressItem

/**
 * All asynchronous work is launched on scope, so the demo, the guide and the pulse loop run only
 * while that scope is active.
 */
class TutorProcessGuideHelper(
    val tutorProcessViewModel: TutorProcessViewModel,
    val context: Activity,
    val recyclerView: RecyclerView,
    val scope: CoroutineScope,
    val callback : Runnable?
) {

    /**
     * Null until showGuide inflates it; text, small-screen mode and the button are applied only
     * when the inflated root is a GuideCard.
     */
    var guideView: View? = null
    /**
     * Holds the pulse coroutine, which loops without end, so it stops only when this job or its
     * scope is cancelled.
     */
    var guideJob: Job? = null

    init {
        // 500dp converted to pixels with the application's display metrics, e.g. 1500 px at
        // density 3, then passed to the decoration as a float.
        val padding = DimenUtils.dipToPx(BaseApplication.getInst(), 500).toInt()
        recyclerView.g(
            ItemSpacingDecoration(
                context, 1, 0f, 0f, 0f,
                padding.toFloat(), 0
            )
        )
    }

    // Feeds a scripted demo conversation into the view model step by step.
    private suspend fun genChatMsg() {
        // The first batch is the only one sent as UpdateType.FULL, with a single item; later
        // batches use ADD or CHANGE.
        val history1 = PB_QUESTION.EventHistory().apply {
            event = 1
            eventTitle = getString(R.string.gauth_solving_progress_example_description_5)
        }
        val process1 = ProgressItem(history1, answerExt = null, extraInfo = null)
        val updates1 = TutorState(listOf(process1), UpdateType.FULL, 0)
        // Each call hands a complete TutorState to the view model, and the delays between calls
        // let each stage render before the next arrives.
        tutorProcessViewModel.dispatchFetchEnd(updates1)

        delay(1000)

        val history2 =
            PB_QUESTION.EventHistory().apply {
                event = 3
                eventTitle = getString(R.string.gauth_solving_progress_example_description_3)
                eventText = getString(R.string.gauth_solving_progress_example_description_4)
            }
        val process2 = ProgressItem(history2, answerExt = null, extraInfo = null)
        val history3 =
            PB_QUESTION.EventHistory().apply {
                event = 2
                eventTitle = getString(R.string.gauth_solving_progress_example_description_5)
            }
        val process3 = ProgressItem(history3, answerExt = null, extraInfo = null)
        // Two items are added at once, so both events appear together after the 1 s pause.
        val updates2 = TutorState(arrayListOf(process2, process3), UpdateType.ADD, 1)
        tutorProcessViewModel.dispatchFetchEnd(updates2)

        delay(2500)

        val history4 =
            PB_QUESTION.EventHistory().apply {
                event = 6
                eventTitle = getString(R.string.gauth_solving_progress_example_description_6)
                eventText = getString(
                    R.string.gauth_solving_progress_example_description_1,
                    "Mira"
                )
            }
        val process4 = ProgressItem(history4, answerExt = null, extraInfo = null)
        val history5 =
            PB_QUESTION.EventHistory().apply {
                event = 5
                eventTitle = getString(R.string.gauth_solving_progress_example_description_7)
                // The rest of the script runs inside history5's apply block, so `this` at the next
                // ProgressItem is history5 itself while history5 is still being built.
                val extra5 = PB_QUESTION.AnswerExt().apply {
                    // buildDemoTeacher returns a new TeacherInfo on each call, so every demo item
                    // gets its own instance.
                    teacherInfo = buildDemoTeacher()
                }
                val process5 = ProgressItem(this, answerExt = extra5, extraInfo = null)
                val history6 =
                    PB_QUESTION.EventHistory().apply {
                        event = 2
                        eventTitle = getString(R.string.gauth_solving_progress_example_description_5)
                    }
                val process6 = ProgressItem(history6, answerExt = null, extraInfo = null)
                val updates3 = TutorState(
                    arrayListOf(process4, process5, process6),
                    UpdateType.ADD,
                    1
                )
                tutorProcessViewModel.dispatchFetchEnd(updates3)

                delay(2500)

                // Current padding is read first, so only the bottom grows by 34dp and any earlier
                // padding is kept; each run of the script adds another 34dp.
                val paddingLeft = recyclerView.paddingLeft
                val paddingTop = recyclerView.paddingTop
                val paddingRight = recyclerView.paddingRight
                val paddingBottom = recyclerView.paddingBottom
                recyclerView.setPadding(
                    paddingLeft, paddingTop, paddingRight,
                    paddingBottom + DimenUtils.dipToPx(BaseApplication.getInst(), 34).toInt()
                )
                val history7 =
                    PB_QUESTION.EventHistory().apply {
                        event = 8
                        eventTitle = getString(R.string.gauth_solving_progress_example_description_8)
                        eventText = getString(
                            R.string.gauth_solving_progress_example_description_1,
                            "Mira"
                        )
                    }
                val extra7 = PB_QUESTION.AnswerExt().apply {
                    this.feedbackType = -1
                    this.answer = PB_QUESTION.Answer().apply {
                        this.answerImg = Model_Common.Image().apply {
                            uri = getResourceUri(R.drawable.solving_demo_answer)
                        }
                        this.explanationImg = Model_Common.Image().apply {
                            this.uri = getResourceUri(R.drawable.solving_demo_step)
                        }
                    }
                }
                // Only this item is marked as the best feedback answer, and it carries both demo
                // images.
                val process7 =
                    ProgressItem(history7, answerExt = extra7, extraInfo = null, isBestFeedbackAnswer = true)
                val history8 =
                    PB_QUESTION.EventHistory().apply {
                        event = 5
                        eventTitle = getString(R.string.gauth_solving_progress_example_description_7)
                        // The same nesting repeats: process8 wraps history8 from inside its own
                        // apply block, and the final dispatch is issued from there.
                        val extra8 = PB_QUESTION.AnswerExt().apply {
                            teacherInfo = buildDemoTeacher()
                        }
                        val process8 = ProgressItem(this, answerExt = extra8, extraInfo = null)
                        val history9 =
                            PB_QUESTION.EventHistory().apply {
                                event = 2
                                eventTitle =
                                    getString(R.string.gauth_solving_progress_example_description_5)
                            }
                        val process9 = ProgressItem(history9, answerExt = null, extraInfo = null)
                        // The last batch is a CHANGE rather than an ADD, carrying three items.
                        val updates4 = TutorState(
                            arrayListOf(process7, process8, process9),
                            UpdateType.CHANGE,
                            1
                        )
                        tutorProcessViewModel.dispatchFetchEnd(updates4)
                    }
            }
    }

    /**
     * Must run after the answer card is laid out, because it looks the card up by id in the list;
     * the caller passes true for small screens.
     */
    private suspend fun showGuide(isSmallScreen: Boolean) {
        // The cast to non-null View throws if no answerContainer view exists in the list at this
        // point.
        val card = recyclerView.findViewById<View>(R.id.answerContainer) as View
        val demoCardItem = GuideHelper.Item(card)
        // Inflated with a null parent, so layout params declared on the XML root are not applied.
        guideView = context.layoutInflater.inflate(R.layout.solving_demo_guide_answer_in_chat, null)
        val actionText = context.resources.getString(R.string.Solve_scan_promotion4)
        val descriptionText = context.resources.getString(R.string.Solve_scan_promotion3)
        // The bold and size spans cover the first occurrence of the action phrase, e.g. index 10
        // with a 6-character phrase gives the range 10 to 16, end exclusive.
        val start = descriptionText.indexOf(actionText)
        val end = start + actionText.length
        val dimenSize: Int? = R.dimen.ui_standard_common_20
        val demoAnswerText = SpannableString(descriptionText).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dimenSize?.also {
                val size = BaseApplication.getInst().resources.getDimensionPixelSize(it)
                // The size comes from getDimensionPixelSize, so AbsoluteSizeSpan is built in
                // pixels, not dip.
                setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        (guideView as? GuideCard)?.apply {
            setGuideText(demoAnswerText)
        }

        // The item targets the answer card for highlighting, while the inflated guide card is the
        // view drawn next to it.
        demoCardItem.view = guideView
        demoCardItem.shape = 0

        // Small screens pass the bottom spacing to the card itself: navigation bar plus 210dp,
        // e.g. 126 + 630 = 756 px at density 3, along with 62dp.
        if (isSmallScreen) {
            val navigationH = ScreenUtils.getNavigationBarHeight(context)
            AppLogger.d(TAG, "navigationH $navigationH")
            demoCardItem.offset = 0
            demoCardItem.gravity = 3
            (guideView as? GuideCard)?.setSmallScreenMode(
                true,
                navigationH + DimenUtils.dipToPx(BaseApplication.getInst(), 210).toInt(),
                DimenUtils.dipToPx(BaseApplication.getInst(), 62).toInt()
            )
        } else {
            // On big screens the card is placed with a 16dp offset and shifted by 24dp of left
            // padding instead.
            demoCardItem.offset = DimenUtils.dipToPx(BaseApplication.getInst(), 16).toInt()
            demoCardItem.gravity = 2
            guideView?.setPadding(DimenUtils.dipToPx(BaseApplication.getInst(), 24).toInt(), 0, 0, 0)
        }

        demoCardItem.highlight = true
        demoCardItem.animate = false
        demoCardItem.focusable = false

        val builder = GuideHelper.Builder(context).apply {
            config.maskColor = UiColor.getColor(R.color.ui_standard_color_trans_mask3)
            // Touches on the mask do not cancel the guide.
            config.cancelOnTouch = false
            setItems(listOf(demoCardItem))
            config.setDrawer(GuideDrawer())
        }
        // If start returns null, awaitEnd is skipped and the button is wired at once; otherwise
        // this suspends until the start animation ends.
        builder.build().start(300L)?.awaitEnd()

        (guideView as? GuideCard)?.getBtn()?.run {
            setOnClickListener(GuideButtonClickListener(this@TutorProcessGuideHelper))
            // After 30s, pulse the button, then repeat the pulse every second.
            guideJob = scope.launch {
                delay(30 * 1000)
                // One AnimatorSet of two in/out pulse pairs is built once and restarted on each
                // cycle.
                val animator = AnimatorSet()
                animator.playSequentially(
                    AnimUtils.pulseIn(this@run),
                    AnimUtils.pulseOut(this@run),
                    AnimUtils.pulseIn(this@run),
                    AnimUtils.pulseOut(this@run)
                )
                animator.start()
                animator.awaitEnd()
                // delay is cancellable, so cancelling guideJob ends this loop between pulses.
                while (true) {
                    delay(1000)
                    animator.start()
                    animator.awaitEnd()
                }
            }
        }
    }

    /**
     * Runs the whole sequence in order: 300 ms wait, the demo messages, 600 ms to settle,
     * measuring and scrolling, another 600 ms, then the guide.
     */
    fun runTutorGuide() {
        scope.launch {
            delay(300)
            genChatMsg()
            delay(600)
            // 215dp is the gap the big layout wants between the card's bottom and the content
            // bottom.
            val answerCardTargetBottomInBigScreen =
                DimenUtils.dipToPx(BaseApplication.getInst(), 215).toInt()
            val contentView = context.findViewById<View>(android.R.id.content)
            // Reads as 0 if the content view has not been laid out yet.
            val totalHeight: Int = contentView.height
            val toolbarHeight: Int =
                context.findViewById<View?>(R.id.toolbar)?.height ?: 0
            val answerCard = recyclerView.findViewById<View?>(R.id.answerContainer)
            val answerCardHeight = answerCard?.measuredHeight ?: 0
            val navigationBarHeight = ScreenUtils.getNavigationBarHeight(context)
            // Example: toolbar 168, card 600, target 645 and navigation bar 126 give 1539, so a
            // content height of 2000 counts as a big screen.
            val bigScreenMinHeight =
                toolbarHeight + answerCardHeight + answerCardTargetBottomInBigScreen + navigationBarHeight
            AppLogger.d(
                TAG,
                "totalHeight " +
                        "$totalHeight bigScreenMinHeight $bigScreenMinHeight answerHeight  " +
                        "$answerCardHeight answerCardTargetBottomInBigScreen " +
                        "$answerCardTargetBottomInBigScreen toolbarHeight " +
                        "$toolbarHeight navigationBarHeight " +
                        navigationBarHeight
            )
            // Distance to scroll so the answer card ends up where the guide overlay expects it.
            val (isBig, offset) = run {
                val isBigScreen = totalHeight > bigScreenMinHeight
                val currentCardBottom: Int = answerCard?.getLocationBottom() ?: 0
                val needMoveHeight =
                    currentCardBottom - answerCardHeight
                val contentBottom = contentView.getLocationBottom()
                // Big: with card bottom 1500, content bottom 2000 and a target of 645 the scroll
                // is 145. Small: with card top 900 and toolbar 168 the scroll is 732, bringing the
                // card just under the toolbar.
                val movHeight = if (isBigScreen) currentCardBottom - (contentBottom - answerCardTargetBottomInBigScreen) else (needMoveHeight - toolbarHeight)
                val isBig = isBigScreen
                AppLogger.d(
                    TAG,
                    "isBig: $isBig, movHeight: $movHeight" +
                            "  currentCardBottom $currentCardBottom" +
                            " contentBottom $contentBottom" +
                            " toolbarHeight $toolbarHeight"
                )
                isBig to movHeight
            }
            recyclerView.o0(0, offset, 300, false)
            // The guide is opened after the scroll has had time to finish, with small-screen mode
            // set whenever the content is not taller than the threshold.
            delay(600)
            showGuide(!isBig)
        }

    }


    companion object {
        const val TAG = "TutorGuideHelper"
        /**
         * Builds a fixed demo tutor profile whose avatar points at a bundled drawable resource.
         */
        fun buildDemoTeacher(): MODEL_QUESTION.TeacherInfo {
            return MODEL_QUESTION.TeacherInfo().apply {
                name = "Mira Castell"
                totalAnswerCnt = 1329L
                rateScore = 4.6
                avatar = Model_Common.Image().apply {
                    uri = getResourceUri(R.drawable.solving_demo_tutor)
                }
                isPlusTeacher = true
            }
        }
    }
}
