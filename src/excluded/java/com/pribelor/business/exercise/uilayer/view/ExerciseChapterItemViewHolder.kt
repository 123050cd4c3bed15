/*
 * Binds one exercise-chapter row of a feed list, or hides the row when the item is missing, its
 * chapter name is blank, the chapter layout is absent or it has zero exercises. Otherwise
 * bindWithPayloads picks the layout from the counts and flags: done, start practice, continue
 * practice, partial progress or untouched. Each layout is built by cloning a ConstraintSet from
 * the live views, editing constraints and applying it back, so constraints from an earlier bind of
 * a recycled holder carry over unless a branch clears them. For rows that are not done, the holder
 * observes the item's visibility LiveData and logs an exposure event at most once per chapter id.
 * Completed rows can play a fade-and-shrink on the done icon, and the progress bar can animate
 * from oriProgress to exerciseDone, with listeners given the item when each animation is started.
 */
package com.pribelor.business.exercise.uilayer.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.Observer
import animation.CubicBezier
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.exercise.datalayer.QuizPrepDataStore
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.findActivity
import com.ss.android.common.utility.utils.findLifecycleOwnerOfView
import com.ss.android.ui_standard.bounceWhenPressed
import com.ss.commonbusiness.context.BaseActivity
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import logging.Logger

// Converts a dp value to pixels.
private fun Int.toPx(): Float = UIUtils.dip2Px(BaseApplication.getInstance(), this.toFloat())

class ExerciseChapterItemViewHolder(view: View) : BaseViewHolder(view) {
    // Row root; its visibility is switched to GONE for rows that cannot be shown and back to
    // VISIBLE on a later valid bind.
    val itemView: View = view
    // Assigned only after the guard checks in bindWithPayloads pass; visibleStateObserver reads
    // it, and the observer is registered only after the assignment, so a callback never sees it
    // uninitialized.
    lateinit var currentItem: ExerciseChapterItem
    // One ease-in-out curve per holder, reused by every 400 ms progress-bar animation instead of
    // being rebuilt on each bind.
    val progressInterpolator: Interpolator = CubicBezier.create(0.48f, 0.04f, 0.52f, 0.96f)
    val dataReporter = QuizPrepDataStore()

    // Runs on each visibility emission and logs only when the value is true and this chapter id is
    // not yet in the item's reportedItemIds. Example: 10 exercises with 0 done gives status 0, 10
    // done gives 2, and 4 done gives 1.
    val visibleStateObserver: (Boolean) -> Unit = { visible ->
        if (visible && !currentItem.reportedItemIds.contains(currentItem.chapterID)) {
            val exerciseNum = currentItem.exerciseNum.toInt()
            val exerciseDone = currentItem.exerciseDone.toInt()
            // 0: nothing done, 2: all done, 1: partly done
            val exerciseStatus = if (exerciseDone == 0) 0 else if (exerciseDone == exerciseNum) 2 else 1
            // as? yields null instead of throwing when the view's activity is not a BaseActivity;
            // the event name is the chapter name, and the status, chapter id and category go in as
            // strings.
            CommonEventTracker.logEvent(
                itemView.findActivity() as? BaseActivity,
                name = currentItem.chapterName,
                params = mapOf(
                    "exercise_status" to exerciseStatus.toString(),
                    "chapter_id" to currentItem.chapterID,
                    "knowledge_point" to currentItem.categoryName
                )
            )
            // Recorded only after logging, so a later true emission for the same chapter id skips
            // the event.
            currentItem.reportedItemIds.add(currentItem.chapterID)
        }
    }

    // A single Observer instance wrapping the lambda, so the same object can be handed to observe
    // and later to removeObserver; LiveData matches observers by instance.
    private val visibleStateLiveObserver = Observer(visibleStateObserver)

    // Looked up once when the holder is created; if the id is not found, bindWithPayloads hides
    // the row instead of binding.
    val chapterLayout = view.findViewById<ConstraintLayout>(R.id.chapterView)

    // The cast accepts null, but a non-null FeedItem of another type throws ClassCastException.
    // payloads does not change the binding; every call rebinds the whole row.
    override fun bindWithPayloads(feedItem: FeedItem?, payloads: List<Any>) {
        val model = feedItem as ExerciseChapterItem?
        if (model == null || model.chapterName.isBlank() || chapterLayout == null) {
            itemView.visibility = View.GONE
            return
        }
        // With zero exercises the row is hidden and the method stops before currentItem is set.
        if (model.exerciseNum == 0L) {
            itemView.visibility = View.GONE
            return
        }
        // Needed because a recycled holder may have been set to GONE by an earlier bind of an
        // invalid item.
        itemView.visibility = View.VISIBLE
        // Detaches the shared observer from the previous item before currentItem changes;
        // otherwise emissions from the old item's LiveData would run the observer and log against
        // the new item's chapter.
        if (::currentItem.isInitialized) currentItem.visibleState.removeObserver(visibleStateLiveObserver)
        currentItem = model
        // Hidden by default; only the done branch shows it again.
        chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone).hide()
        // as? leaves this null when the title's params are not ConstraintLayout params, and the
        // later ?.apply then does nothing.
        val layoutParams =
            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).layoutParams as? ConstraintLayout.LayoutParams
        // Exact equality of the two counts, so exerciseDone above exerciseNum does not count as
        // done.
        var done = model.exerciseNum == model.exerciseDone
        // For example, 3 of 10 done gives "3/10".
        val progressText = "${model.exerciseDone}/${model.exerciseNum}"

        // When a second line (label or progress bar) will sit under the title and the chapter is
        // not done, the icon is pinned 20 dp from the top. Otherwise it is tied to both the top
        // and the bottom of the parent and stays vertically centered. Example: no flags and 0 done
        // takes the else path.
        if ((model.startPracticeFlag || model.continuePracticeFlag || model.exerciseDone != 0L) && !done) {
            val set = ConstraintSet().apply {
                // chapterLayout was itself found by R.id.chapterView, and findViewById on a view
                // with that id returns the view itself, so clone and applyTo act on chapterLayout.
                clone(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
                // Both vertical anchors are cleared first so that a bottom constraint left by an
                // earlier centered bind cannot keep the icon centered.
                clear(chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id, TOP)
                clear(chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id, BOTTOM)
                connect(
                    chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                    TOP,
                    ConstraintSet.PARENT_ID,
                    TOP,
                    20.toPx().toInt()
                )
            }
            set.applyTo(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
        } else {
            val set = ConstraintSet().apply {
                clone(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
                connect(
                    chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                    TOP,
                    ConstraintSet.PARENT_ID,
                    TOP,
                    20.toPx().toInt()
                )
                connect(
                    chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                    BOTTOM,
                    ConstraintSet.PARENT_ID,
                    BOTTOM,
                    20.toPx().toInt()
                )
            }
            // The title is tied top and bottom to the parent with no margin in the same set
            // applied to chapterView.
            set.connect(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, TOP, ConstraintSet.PARENT_ID, TOP)
            set.connect(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
            set.applyTo(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
        }

        // The corner radius is 12 dp on all four corners; at a screen density of 3 that becomes 36
        // px.
        chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon)?.apply {
            val radiusPx = 12.toPx()
            hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                radiusPx, radiusPx, radiusPx, radiusPx
            )
            setImageURI(model.chapterIcon)
        }

        chapterLayout.findViewById<GTextView>(R.id.chapterTitle).text = model.chapterName

        // A finished chapter shows only the done icon: the practice label and progress view are
        // hidden, and no visibility observer is registered, so finished rows never log the
        // exposure event.
        if (done) {
            chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone)
                .setImageResource(R.drawable.icon_exercise_chapter_done)
            chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone).show()
            chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).hide()
            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).hide()
            layoutParams?.apply { l = 0 }
            // With the animation flag set, the icon is hidden again before animating. Alpha goes
            // from 0 to 1 over 183 ms on a linear curve. Scale X and Y go from 4 to 1 over 266 ms
            // after a 500 ms delay, so the set ends about 766 ms after start.
            if (model.needDoneAnimation) {
                chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone).hide()
                chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).hide()
                val alphaAnimator = ObjectAnimator.ofFloat(chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone), "alpha", 0f, 1f)
                // This listener is given both the alpha animator and this holder.
                alphaAnimator.addListener(ChapterDoneAnimatorListener(alphaAnimator, this))
                val scaleXAnimator = ObjectAnimator.ofFloat(chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone), "scaleX", 4f, 1f)
                scaleXAnimator.startDelay = 500L
                val scaleYAnimator = ObjectAnimator.ofFloat(chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone), "scaleY", 4f, 1f)
                scaleYAnimator.startDelay = 500L
                scaleXAnimator.duration = 266L
                scaleYAnimator.duration = 266L
                alphaAnimator.duration = 183L
                val interpolator = CubicBezier.create(0.42f, 0.00f, 0.58f, 1.00f)
                scaleXAnimator.interpolator = interpolator
                scaleYAnimator.interpolator = interpolator
                alphaAnimator.interpolator = CubicBezier.create(0.00f, 0.00f, 1.00f, 1.00f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
                animatorSet.start()
                // This listener receives the whole set's events together with the item.
                animatorSet.addListener(ExerciseChapterDoneAnimatorListener(model))
            }
        } else {
            // startPracticeFlag is checked before continuePracticeFlag, so when both are set the
            // start label wins. The title is stacked above the label inside chapterRight: the
            // title is 20 dp from the top, the gap to the label is 8 dp, and the label is 20 dp
            // from the bottom.
            if (model.startPracticeFlag) {
                chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).show()
                chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).hide()
                chapterLayout.findViewById<GTextView>(R.id.practiceStateText).text =
                    getString(R.string.exercise_start_practice)

                val set = ConstraintSet().apply {
                    clone(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                    // The title's old bottom anchor, possibly the parent or the progress view from
                    // an earlier bind, is dropped before it is tied to the label.
                    clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM)
                    connect(
                        chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                        BOTTOM,
                        chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                        TOP,
                        8.toPx().toInt()
                    )
                    connect(
                        chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                        TOP,
                        ConstraintSet.PARENT_ID,
                        TOP,
                        20.toPx().toInt()
                    )
                    connect(
                        chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                        BOTTOM,
                        ConstraintSet.PARENT_ID,
                        BOTTOM,
                        20.toPx().toInt()
                    )
                }
                set.applyTo(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))

                // This is the same top-pinned icon layout that the branch at the start of binding
                // already applied for this case.
                val prepIconSet = ConstraintSet().apply {
                    clone(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
                    clear(
                        chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                        TOP
                    )
                    clear(
                        chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                        BOTTOM
                    )
                    connect(
                        chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                        TOP,
                        ConstraintSet.PARENT_ID,
                        TOP,
                        20.toPx().toInt()
                    )
                }
                prepIconSet.applyTo(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
            } else if (!model.continuePracticeFlag) {
                if (model.exerciseDone > 0) {
                    // Example: 3 of 10 done gives max 10, progress 3 and the text "3/10".
                    chapterLayout.findViewById<ProgressBar>(R.id.progressBar).max = model.exerciseNum.toInt()
                    chapterLayout.findViewById<ProgressBar>(R.id.progressBar)
                        .progress = model.exerciseDone.toInt()
                    chapterLayout.findViewById<GTextView>(R.id.chapterProgress).text =
                        progressText
                    chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).show()
                    chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).hide()

                    // The title and the progress view are linked both ways with 6 dp margins,
                    // making a vertical chain whose outer ends sit 20 dp from the top and bottom
                    // of chapterRight.
                    val set = ConstraintSet().apply {
                        clone(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM)
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            BOTTOM,
                            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).id,
                            TOP,
                            6.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).id,
                            TOP,
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            BOTTOM,
                            6.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            TOP,
                            ConstraintSet.PARENT_ID,
                            TOP,
                            20.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).id,
                            BOTTOM,
                            ConstraintSet.PARENT_ID,
                            BOTTOM,
                            20.toPx().toInt()
                        )
                    }
                    set.applyTo(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                } else {
                    // Both extra views are hidden and the title's anchors are reset to the parent
                    // with no margin, so the title is centered whatever the previous bind left
                    // behind.
                    chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).hide()
                    chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).hide()
                    val set = ConstraintSet().apply {
                        clone(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM)
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, TOP)
                        connect(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                        connect(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, TOP, ConstraintSet.PARENT_ID, TOP)
                    }
                    set.applyTo(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                }
            } else {
                // The continue flag with some progress shows three stacked lines in chapterRight:
                // the title, then the continue label 8 dp below it, then the progress view 6 dp
                // below the label, with 20 dp at the top and at the bottom.
                if (model.exerciseDone > 0) {
                    chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).show()
                    chapterLayout.findViewById<GTextView>(R.id.practiceStateText).text =
                        getString(R.string.exercise_continue_practice)
                    chapterLayout.findViewById<ProgressBar>(R.id.progressBar)
                        .max = model.exerciseNum.toInt()
                    chapterLayout.findViewById<ProgressBar>(R.id.progressBar)
                        .progress = model.exerciseDone.toInt()
                    chapterLayout.findViewById<GTextView>(R.id.chapterProgress).text =
                        progressText
                    chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).show()
                    val set = ConstraintSet().apply {
                        clone(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM)
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, TOP)
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            BOTTOM,
                            chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                            TOP,
                            8.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                            BOTTOM,
                            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).id,
                            TOP,
                            6.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            TOP,
                            ConstraintSet.PARENT_ID,
                            TOP,
                            20.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).id,
                            BOTTOM,
                            ConstraintSet.PARENT_ID,
                            BOTTOM,
                            20.toPx().toInt()
                        )
                    }
                    set.applyTo(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                    // Only clears the flag on the model, so a later bind of the same item sees it
                    // as false.
                    if (model.needContinuePracticeAnimation) {
                        model.needContinuePracticeAnimation = false
                    }
                } else {
                    // The continue flag with nothing done shows the continue label without a
                    // progress bar. This uses the same title-over-label constraints and top-pinned
                    // icon as the start-practice branch.
                    chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).show()
                    chapterLayout.findViewById<ConstraintLayout>(R.id.progressView).hide()
                    chapterLayout.findViewById<GTextView>(R.id.practiceStateText).text =
                        getString(R.string.exercise_continue_practice)

                    val set = ConstraintSet().apply {
                        clone(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))
                        clear(chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id, BOTTOM)
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            BOTTOM,
                            chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                            TOP,
                            8.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<GTextView>(R.id.chapterTitle).id,
                            TOP,
                            ConstraintSet.PARENT_ID,
                            TOP,
                            20.toPx().toInt()
                        )
                        connect(
                            chapterLayout.findViewById<ConstraintLayout>(R.id.practiceState).id,
                            BOTTOM,
                            ConstraintSet.PARENT_ID,
                            BOTTOM,
                            20.toPx().toInt()
                        )
                    }
                    set.applyTo(chapterLayout.findViewById<ConstraintLayout>(R.id.chapterRight))

                    val prepIconSet = ConstraintSet().apply {
                        clone(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
                        clear(
                            chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                            TOP
                        )
                        clear(
                            chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                            BOTTOM
                        )
                        connect(
                            chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIcon).id,
                            TOP,
                            ConstraintSet.PARENT_ID,
                            TOP,
                            20.toPx().toInt()
                        )
                    }
                    prepIconSet.applyTo(chapterLayout.findViewById<GradientConstraintLayout>(R.id.chapterView))
                }
            }
            // The observer is registered only for rows that are not done and only when a lifecycle
            // owner is found for the view; otherwise no exposure event is logged. A newly active
            // LiveData observer receives the latest value, so a visible row can log right after
            // binding.
            itemView.findLifecycleOwnerOfView()?.let { lifecycleOwnerOfView ->
                model.visibleState.observe(
                    lifecycleOwnerOfView,
                    visibleStateLiveObserver,
                )
            }
        }

        // Wraps the click handling in a press-bounce effect; the listener receives the item and
        // this holder.
        itemView.bounceWhenPressed(ExerciseChapterClickListener(model, this), null, null)

        // Set on every path, including the done and start-practice paths that skip it above, so
        // the animation or direct assignment below runs against the current total.
        chapterLayout.findViewById<ProgressBar>(R.id.progressBar).max = model.exerciseNum.toInt()

        // Example: oriProgress 2 and exerciseDone 5 animate the bar from 2 to 5 over 400 ms. If
        // oriProgress exceeds exerciseDone, for example 7 against 3, the bar is reset to 0 and
        // animates 0 to 3 instead of counting down.
        if (model.needProgressAnimation) {
            Logger.d(
                "ExerciseChapterItem",
                "applyProgressAnimation: model.oriProgress= ${model.oriProgress}, model.exerciseDone= ${model.exerciseDone}"
            )
            var animator = ObjectAnimator.ofInt(chapterLayout.findViewById<ProgressBar>(R.id.progressBar), "progress", model.oriProgress.toInt(), model.exerciseDone.toInt())
            if (model.oriProgress > model.exerciseDone.toInt()) {
                chapterLayout.findViewById<ProgressBar>(R.id.progressBar).setProgress(0)
                animator = ObjectAnimator.ofInt(chapterLayout.findViewById<ProgressBar>(R.id.progressBar), "progress", 0, model.exerciseDone.toInt())
            }
            animator.interpolator = progressInterpolator
            animator.duration = 400L
            animator.start()
            // This listener is given the item and attached after start.
            animator.addListener(ExerciseChapterProgressAnimatorListener(model))
        } else {
            // Without the animation flag, the bar jumps straight to the done count.
            chapterLayout.findViewById<ProgressBar>(R.id.progressBar).progress = model.exerciseDone.toInt()
        }
    }

    // item is cast to ExerciseChapterItem, and when it is null the ?. chain stops before any call;
    // otherwise removeObserver is called on its visibleState with a newly built Observer around
    // visibleStateObserver.
    override fun onAppear() {
        (item as ExerciseChapterItem?)?.visibleState?.removeObserver(
            Observer(visibleStateObserver)
        )
    }
}
