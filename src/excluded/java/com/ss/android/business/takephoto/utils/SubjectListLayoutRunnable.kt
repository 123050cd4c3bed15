/*
 * Builds the horizontal subject picker: it sizes items, wires a scroll controller to a select
 * handler, installs the adapter and registers it on the manager. The IntRef arguments are shared
 * mutable holders, so the select handler and the default-position task read and write the same
 * translation index and default position. After the adapter is set, it flags the manager to report
 * the show event and logs that event at once if the manager is visible. It then routes touches on
 * the manager's touch target to a swipe listener.
 */
package com.ss.android.business.takephoto.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.commonbusiness.context.track.logDevFeatureWithDefaults
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import photosearch.subjects.SubjectListAdapter
import photosearch.subjects.SubjectScrollController

class SubjectListLayoutRunnable(
    private val parentView: ConstraintLayout,
    private val subjectSelectListView: RecyclerView,
    private val context: Context,
    private val manager: SubjectListManager,
    private val subjectList: List<SubjectItemEntity>,
    private val translationIndex: IntRef,
    private val defaultPosition: IntRef,
    private val animated: Boolean
) : Runnable {
    override fun run() {
        // Half the parent's measured width, truncated: a 1080 px parent gives 540 px items. A
        // parent not yet measured gives 0, so this must run after measurement.
        val itemWidth = (parentView.measuredWidth / 2f).toInt()
        subjectSelectListView.visibility = View.VISIBLE
        subjectSelectListView.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        // The select handler gets a fresh BooleanRef that nothing else here holds, while both
        // IntRefs are shared with the caller.
        val selectHandler = SubjectSelectHandler(
            subjectList,
            subjectSelectListView,
            manager,
            translationIndex,
            defaultPosition,
            BooleanRef(),
            context
        )
        val subjectScroller = SubjectScrollController().apply {
            setListener(selectHandler)
        }
        // Stored on the manager before attaching, so the touch setup at the end can read it back
        // from the manager.
        manager.subjectScroller = subjectScroller
        subjectScroller.attach(subjectSelectListView)
        subjectSelectListView.addOnLayoutChangeListener(
            SubjectListLayoutListener(
                subjectSelectListView,
            )
        )
        val adapter = SubjectListAdapter(
            subjectList,
            itemWidth,
            parentView,
        )
        manager.subjectAdapter = adapter
        // The default scroll is posted, so it runs after this method returns, when the adapter set
        // below is already attached; an empty list posts no scroll.
        if (subjectList.isNotEmpty()) {
            subjectSelectListView.post(
                DefaultPositionScrollTask(
                    animated,
                    defaultPosition,
                    manager,
                    subjectSelectListView
                )
            )
        }
        adapter.setOnItemSelectedListener(
            PhotoListBinding(subjectList, subjectSelectListView, manager)
        )
        subjectSelectListView.adapter = adapter
        // Set whether or not the manager is visible; the show event is logged here only in the
        // visible case.
        manager.shouldReportShow = true
        if (manager.visible) {
            logDevFeatureWithDefaults(
                "show_subject_items",
                ShowSubjectItemsReporter(manager)
            )
        }
        // If the manager's scroller or touch target view is null at this point, no swipe listener
        // is installed.
        manager.subjectScroller?.let { subScroller ->
            val count = subjectList.size
            // A new holder used only by this swipe listener, whose item count is fixed at the list
            // size at this moment.
            val xDown = FloatRef()
            manager.touchTargetView?.setOnTouchListener(
                SubjectSwipeListener(
                    xDown,
                    manager,
                    count,
                    subScroller
                )
            )
        }
    }
}
