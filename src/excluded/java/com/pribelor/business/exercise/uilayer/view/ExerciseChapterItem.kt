/*
 * Models one chapter row in a feed list. The row holds its identity (category and chapter ids),
 * its progress (exercises done out of the total), its practice and animation flags, a visibility
 * LiveData, a set of reported ids and a click callback. The static presenter creator ties the item
 * to its view holder and layout. The two comparison methods let the list tell a row that moved
 * from a row whose content changed. Fields such as exerciseDone and the animation flags are
 * mutable, so every comparison sees their current values.
 */
package com.pribelor.business.exercise.uilayer.view

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder
import xq0.ProDetailLoadResultCallback
import java.io.Serializable

class ExerciseChapterItem(
    val categoryName: String,
    val categoryID: String,
    val chapterID: String,
    val chapterName: String,
    val chapterIcon: String,
    val exerciseNum: Long,
    var exerciseDone: Long,
    var startPracticeFlag: Boolean,
    var continuePracticeFlag: Boolean,
    var needProgressAnimation: Boolean = false,
    var needDoneAnimation: Boolean = false,
    var needContinuePracticeAnimation: Boolean = false,
    var oriProgress: Long = 0L,
    val visibleState: LiveData<Boolean>,
    var reportedItemIds: MutableSet<String>,
    val onChapterClickAction: ProDetailLoadResultCallback<Int, String, String, String, String, Unit>
) :
    FeedItem(), Serializable {
        companion object {
            private const val serialVersionUID = 1L

            @JvmField
            @Keep
            val PRESENTER_CREATOR: PresenterCreator<ExerciseChapterItem> =
                object : PresenterCreator<ExerciseChapterItem> {
                    override fun createViewHolder(view: View): BaseViewHolder<ExerciseChapterItem> =
                        ExerciseChapterItemViewHolder(view)

                    override fun onBindParent(parentViewGroup: RecyclerView) {
                    }

                    override val layoutResId: Int
                        get() = R.layout.exercise_chapter_layout
                }
        }

    /**
     * Two items are the same row when the category id and the chapter id both match, whatever
     * their progress.
     */
    override fun areItemsTheSame(otherItem: Any?): Boolean {
        return categoryID == (otherItem as? ExerciseChapterItem)?.categoryID && chapterID == (otherItem as? ExerciseChapterItem)?.chapterID
    }

    /**
     * An item of another type returns false. Otherwise the progress, flags and oriProgress must
     * all match. visibleState is compared by reference because LiveData does not override equals,
     * so two rows match only if they share the same LiveData object.
     */
    override fun contentSameWith(otherItem: Any?): Boolean {
        val other = otherItem as? ExerciseChapterItem ?: return false
        return categoryID == other.categoryID &&
                chapterID == other.chapterID &&
                exerciseDone == other.exerciseDone &&
                startPracticeFlag == other.startPracticeFlag &&
                continuePracticeFlag == other.continuePracticeFlag &&
                needProgressAnimation == other.needProgressAnimation &&
                needDoneAnimation == other.needDoneAnimation &&
                needContinuePracticeAnimation == other.needContinuePracticeAnimation &&
                oriProgress == other.oriProgress &&
                visibleState == other.visibleState
    }
}
