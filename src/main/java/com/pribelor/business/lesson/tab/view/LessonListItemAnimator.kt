/*
 * Turns a generating course that leaves the list, plus a ready course with the same stable id
 * arriving in the same pass, into one change animation instead of a remove and an add.
 * animateRemove and animateAdd hold such holders back in two lists rather than animating them.
 * runPendingAnimations pairs them by id, sends unpaired ones to the default remove and add
 * animations, and sends pairs to animateChange. endAnimation, endAnimations and isRunning treat
 * held holders as running work, so cutting animations short restores their alpha and reports them
 * finished.
 */
package com.pribelor.business.lesson.tab.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem
import app.scene.LessonCourseViewHolder
import app.scene.MyCourseViewHolder

internal class LessonListItemAnimator : DefaultItemAnimator() {

    /**
     * Holds generating-course holders passed to animateRemove; despite the name, these are leaving
     * the list.
     */
    private val pendingAdditions = mutableListOf<MyCourseViewHolder>()
    /**
     * Holds ready-course holders passed to animateAdd, kept at alpha 0 until they are paired or
     * given the default add animation.
     */
    private val pendingRemovals = mutableListOf<LessonCourseViewHolder>()

    /**
     * A held holder is dropped from its list, made fully visible and reported finished before the
     * default animator ends whatever it runs for the same holder.
     */
    override fun endAnimation(item: ViewHolder) {
        if (item is MyCourseViewHolder && pendingAdditions.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAnimationFinished(item)
        }
        if (item is LessonCourseViewHolder && pendingRemovals.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAnimationFinished(item)
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        // Both values are read before anything is cleared, because clearing and
        // super.endAnimations change what they would report.
        val pending = pendingAdditions.isNotEmpty() || pendingRemovals.isNotEmpty()
        val hadMovingAnimations = super.isRunning()
        pendingAdditions.forEach { item ->
            item.itemView.alpha = 1f
            dispatchAnimationFinished(item)
        }
        pendingRemovals.forEach { item ->
            item.itemView.alpha = 1f
            dispatchAnimationFinished(item)
        }
        pendingAdditions.clear()
        pendingRemovals.clear()
        super.endAnimations()
        // When only held holders were pending and the default animator had no work, the
        // all-finished callback is sent here.
        if (pending && !hadMovingAnimations && !isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    override fun runPendingAnimations() {
        // Pair each generating course leaving the list with the ready course of the same id
        // so the two can be animated as a single change instead of a remove plus an add.
        val removals = pendingRemovals.toMutableList()
        // A matched ready holder is taken out of the working copy, so each one pairs at most once.
        // Example: removed generating c1 with added ready c1 and c2 gives one pair for c1, and c2
        // stays a plain add.
        val crossFades = pendingAdditions.mapNotNull { myCourseHolder ->
            val generatingId = getGeneratingCourseId(myCourseHolder) ?: return@mapNotNull null
            val readyIndex = removals.indexOfFirst { readyHolder ->
                getReadyCourseId(readyHolder) == generatingId
            }
            if (readyIndex >= 0) {
                LessonMyCourseCrossFadePair(
                    outgoing = myCourseHolder,
                    incoming = removals.removeAt(readyIndex)
                )
            } else {
                null
            }
        }
        val crossFadeAdditions = crossFades.mapTo(LinkedHashSet()) { it.outgoing }
        val crossFadeRemovals = crossFades.mapTo(LinkedHashSet()) { it.incoming }
        val normalAdditions = pendingAdditions.filterNot { it in crossFadeAdditions }
        val normalRemovals = pendingRemovals.filterNot { it in crossFadeRemovals }

        // Clearing first makes isRunning reflect only the default animator from here on.
        pendingAdditions.clear()
        pendingRemovals.clear()
        // Calling super skips the id checks in the overrides, so these holders are animated and
        // not held again.
        normalAdditions.forEach { super.animateRemove(it) }
        normalRemovals.forEach { super.animateAdd(it) }
        // Movement runs from the outgoing view's left and top to the incoming view's, so the ready
        // card takes the generating card's place in one change.
        crossFades.forEach { pair ->
            animateChange(
                pair.outgoing,
                pair.incoming,
                pair.outgoing.itemView.left,
                pair.outgoing.itemView.top,
                pair.incoming.itemView.left,
                pair.incoming.itemView.top
            )
        }

        super.runPendingAnimations()
    }

    /**
     * Held holders count as running, so RecyclerView waits for runPendingAnimations before it
     * treats animations as done.
     */
    override fun isRunning(): Boolean {
        return pendingAdditions.isNotEmpty() ||
            pendingRemovals.isNotEmpty() ||
            super.isRunning()
    }

    override fun animateAdd(holder: ViewHolder): Boolean {
        val readyHolder = holder as? LessonCourseViewHolder ?: return super.animateAdd(holder)
        val readyCourseId = getReadyCourseId(readyHolder) ?: return super.animateAdd(holder)
        // Ready holders with blank ids are never held; they get the default add animation.
        if (readyCourseId.isBlank()) return super.animateAdd(holder)

        // Ending any earlier animation first also flushes this holder if it was already held, so
        // it never sits in the list twice.
        endAnimation(holder)
        holder.itemView.alpha = 0f
        pendingRemovals.add(readyHolder)
        return true
    }

    override fun animateRemove(holder: ViewHolder): Boolean {
        val myCourseHolder = holder as? MyCourseViewHolder ?: return super.animateRemove(holder)
        val generatingCourseId = getGeneratingCourseId(myCourseHolder) ?: return super.animateRemove(holder)
        if (generatingCourseId.isBlank()) return super.animateRemove(holder)

        endAnimation(holder)
        pendingAdditions.add(myCourseHolder)
        return true
    }

    private companion object {
        /**
         * Returns the stable id only when the course is GENERATING; a null item, null data or any
         * other status gives null, which sends the holder to the default remove.
         */
        fun getGeneratingCourseId(holder: MyCourseViewHolder): String? {
            val item = holder.item as LessonMyCourseViewItem? ?: return null
            val course = item.data?.takeUnless {
                it.myLessonStatus !== LessonMyLessonStatus.GENERATING
            } ?: return null
            return course.stableId
        }

        /**
         * Mirrors getGeneratingCourseId but accepts every status except GENERATING, so the two ids
         * come from opposite states of the same course.
         */
        fun getReadyCourseId(holder: LessonCourseViewHolder): String? {
            val item = holder.item as LessonCourseViewItem? ?: return null
            val course = item.data?.takeUnless {
                it.myLessonStatus == LessonMyLessonStatus.GENERATING
            } ?: return null
            return course.stableId
        }
    }
}
