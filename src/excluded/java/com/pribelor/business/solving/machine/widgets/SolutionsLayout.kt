/*
 * Shows a card of solutions. bindSolutions hides the card for an empty list, binds a lone solution
 * straight into the header bar, or, for several solutions, fills a RecyclerView through a
 * ChatAdapter that a click on the bar expands and collapses. addOrUpdateSolution merges one
 * solution into the shared `solutions` list, either by rebinding through bindSolutions or by
 * patching the list in place. Every multi-item path ends in updateHeader, which rebuilds the bar
 * title and hands the whole list to the adapter. A scroll listener sets isScrolled, and
 * dispatchDraw reads it to paint a shadow band below the split line.
 */
package com.pribelor.business.solving.machine.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.solving.R
import com.pribelor.business.solving.data.SolutionItem
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusFormat
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.fenrozo.commonbusiness.feed.adapter.ChatAdapter
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ext.getColor
import com.ss.android.common.utility.ext.getStringOrEmpty
import com.ss.android.common.utility.ext.hide
import com.ss.android.common.utility.ext.setClickListener
import com.ss.android.common.utility.ext.show
import com.ss.android.common.utility.time.DurationFormatter
import com.ss.android.ui_standard.card.ShadowCardView

// Converts dp to px with the application's display density.
private val Int.dip2px: Int
    get() = (BaseApplication.instance.resources.displayMetrics.density * this + 0.5f).toInt()

class SolutionsLayout : ShadowCardView {

    // Built on first access, which is either onFinishInflate attaching it to the list or
    // updateHeader pushing data.
    private val dataAdapterLazy = kotlin.lazy { ChatAdapter() }

    private val dataAdapter: ChatAdapter
        get() = dataAdapterLazy.value

    // Kept in descending getStatusCode rank after each multi-item bind or insert, and is the list
    // handed to the adapter in updateHeader.
    private val solutions = mutableListOf<SolutionItem>()

    // True while the list's vertical scroll offset is above zero. Collapsing through setIsOpen
    // also clears it so the shadow is not drawn over a hidden list.
    var isScrolled = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private var solutionsBar: SolutionItemLayout? = null

    private var solutionsRecyclerView: RecyclerView? = null

    private var splitLine: View? = null

    // White fill with a shadow blurred 16dp and shifted 4dp down. dispatchDraw clips away the
    // filled rectangle, so only this cast shadow shows.
    private val shadowPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = R.color.white_01_FFFFFF.getColor()
        setShadowLayer(
            16.dip2px.toFloat(),
            0f,
            4.dip2px.toFloat(),
            R.color.gray_01_000000_A06.getColor()
        )
    }

    // Keeps the bar's own open flag and the visibility of the split line and list in step.
    private fun setIsOpen(open: Boolean) {
        solutionsBar?.setIsOpen(open)
        if (open) {
            splitLine?.show()
            solutionsRecyclerView?.show()
        } else {
            splitLine?.hide()
            solutionsRecyclerView?.hide()
            isScrolled = false
            postInvalidate()
        }
    }

    // Scrolls the page so that the expanded list follows the solutions bar.
    private fun scrollToSolutionsBar() {
        // Returns without scrolling when the context is not an Activity or the page has no
        // scroll_view.
        val activity = context as? Activity ?: return
        val scrollView = activity.findViewById<NonFocusingNestedScrollView>(R.id.scroll_view) ?: return
        scrollView.a(0, solutionsBar?.height ?: 0)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // Draws a shadow under the split line while the list is scrolled.
        if (isScrolled && canvas != null) {
            // save/restore confines the clip to this shadow, leaving drawing after it unclipped.
            canvas.save()

            // Example at density 2 with the split line bottom at 100px: the rectangle spans 68 to
            // 100 but the clip spans 100 to 140, so only the shadow shifted 8px down shows.
            // Without a split line, startY falls back to 0.
            val startY = splitLine?.bottom?.toFloat() ?: 0f
            val topY = startY - 16.dip2px
            val bottomPadding = 20.dip2px
            val bottomY = startY + bottomPadding
            canvas.clipRect(paddingLeft.toFloat(), startY, (width - paddingRight).toFloat(), bottomY)
            canvas.drawRect(
                paddingLeft.toFloat(),
                topY,
                (width - paddingRight).toFloat(),
                startY,
                shadowPaint
            )
            canvas.restore()
        }
    }

    // Child views are looked up here, so binding before inflation finishes reaches only null
    // references and those calls do nothing.
    override fun onFinishInflate() {
        super.onFinishInflate()

        solutionsBar = findViewById(R.id.solutions_bar)
        solutionsRecyclerView = findViewById(R.id.solutions_recyclerview)
        splitLine = findViewById(R.id.split_line)
        solutionsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = dataAdapter
            addItemDecoration(SolutionsItemDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reads the absolute offset rather than dy, so scrolling back to the top
                    // clears the flag. It only redraws when the flag changes, not on every scroll
                    // event.
                    if (recyclerView.computeVerticalScrollOffset() > 0) {
                        if (!isScrolled) {
                            isScrolled = true
                            this@SolutionsLayout.postInvalidate()
                        }
                    } else {
                        if (isScrolled) {
                            isScrolled = false
                            this@SolutionsLayout.postInvalidate()
                        }
                    }
                }
            })
        }
    }

    // Ranks a solution for sorting. Types 4, 12 and 9 map to 10, 9 and 8. Type 7 maps to 7 only
    // when isUpdated is true. A null format or any other type gets 0. Example: types 9, 4 and a
    // non-updated 7 sort as 4, 9, 7.
    private fun getStatusCode(statusFormat: StatusFormat?): Int {
        val statusType = statusFormat?.statusType
        return when {
            statusType == 4 -> 10
            statusType == 12 -> 9
            statusType == 9 -> 8
            statusType == 7 && statusFormat?.isUpdated == true -> 7
            else -> 0
        }
    }

    fun bindSolutions(list: List<Solution>, callback: (Solution) -> Unit) {
        if (list.isEmpty()) {
            hide()
            return
        }
        // A single solution opens straight from the bar with no list. `solutions` then tracks just
        // that one item.
        if (list.size == 1) {
            this.solutions.clear()
            this.solutions.add(SolutionItem(list[0], callback))
            show()
            solutionsBar?.show()
            solutionsRecyclerView?.hide()
            solutionsBar?.bindSolution(list[0])
            // Replaces any earlier bar listener and passes the single captured solution to the
            // callback. This path skips updateHeader, so the adapter keeps whatever data it last
            // received.
            solutionsBar?.setClickListener {
                callback.invoke(list[0])
            }
        } else {
            show()
            solutionsBar?.show()
            solutionsBar?.showDownIcon()
            solutionsBar?.hideAvatarIcon()
            // Carries the bar's previous open state across rebinds instead of resetting it.
            setIsOpen(solutionsBar?.getIsOpen() == true)
            solutionsBar?.setClickListener {
                val isOpen = solutionsBar?.getIsOpen() == true
                setIsOpen(!isOpen)
                // isOpen holds the state before the toggle, so this branch runs when the list has
                // just opened. post waits for the list to be laid out before scrolling.
                if (!isOpen) {
                    solutionsRecyclerView?.post { scrollToSolutionsBar() }
                }
            }
            this.solutions.clear()
            this.solutions.addAll(list.map {
                SolutionItem(it, callback)
            })
            // Subtracting ranks between 0 and 10 cannot overflow. The sort is stable, so equal
            // ranks keep their input order.
            this.solutions.sortWith(Comparator { first, second ->
                getStatusCode(second.solution.statusFormat) - getStatusCode(first.solution.statusFormat)
            })
            updateHeader()
        }
    }

    // There are three paths. An empty list, or a single item with the same ID, rebinds as a single
    // solution. An existing ID is updated in place. A new ID is either paired with the lone
    // existing item or inserted into the list.
    fun addOrUpdateSolution(solution: Solution, callback: (Solution) -> Unit) {
        if (solutions.isEmpty() ||
            (solutions.size == 1 && solutions[0].solution.solutionID == solution.solutionID)
        ) {
            bindSolutions(listOf(solution), callback)
        } else {
            var added = true
            for (item in solutions) {
                if (item.solution.solutionID == solution.solutionID) {
                    // The item changes without notifying the adapter. The FullUpdate in
                    // updateHeader then refreshes the list.
                    item.updateSolutionNoNotify(solution)
                    updateHeader()
                    added = false
                    break
                }
            }
            if (added) {
                if (solutions.size == 1) {
                    // Going from one to two solutions needs the list and expand path, so the pair
                    // is rebound, with the new solution first before sorting.
                    bindSolutions(listOf(solution, solutions[0].solution), callback)
                } else {
                    val newSolution = SolutionItem(solution, callback)
                    // Inserting at index 0 followed by a stable sort puts the new item ahead of
                    // others with the same rank.
                    solutions.add(0, newSolution)
                    solutions.sortWith(Comparator { first, second ->
                        getStatusCode(second.solution.statusFormat) - getStatusCode(first.solution.statusFormat)
                    })
                    updateHeader()
                }
            }
        }
    }

    // The title follows a priority order: any updated solutions win, then pending ones, then a
    // count of all solutions. Each group keeps its latest updateTime, which stays 0 when the group
    // is empty. Example: two updated and one pending give the plural updated text with 2 and the
    // newer of the two updated times.
    private fun updateHeader() {
        var updatedCount = 0
        var lastUpdateTime = 0L
        var notUpdatedTime = 0L
        var pendingCount = 0
        var lastPendingTime = 0L
        solutions.forEach {
            if (SolutionItemLayout.isUpdated(it.solution)) {
                updatedCount++
                if (it.solution.updateTime > lastUpdateTime) {
                    lastUpdateTime = it.solution.updateTime
                }
            } else if (SolutionItemLayout.isPending(it.solution)) {
                pendingCount++
                if (it.solution.updateTime > lastPendingTime) {
                    lastPendingTime = it.solution.updateTime
                }
            } else {
                if (it.solution.updateTime > notUpdatedTime) {
                    notUpdatedTime = it.solution.updateTime
                }
            }
        }
        // The pending icon is set on every refresh, whichever title is chosen.
        solutionsBar?.setAvatarResource(R.drawable.solving_solution_pending_icon)
        if (updatedCount > 0) {
            val statusText = if (updatedCount > 1) {
                R.string.solving_update_questions_html.getStringOrEmpty(updatedCount)
            } else {
                R.string.solving_update_question_html.getStringOrEmpty(updatedCount)
            }
            solutionsBar?.setTitleHtml(
                statusText,
                DurationFormatter.format(lastUpdateTime)
            )
        } else {
            if (pendingCount > 0) {
                val statusText = if (pendingCount > 1) {
                    R.string.slow_page_pending_quesions.getStringOrEmpty(pendingCount)
                } else {
                    R.string.slow_page_pending_quesion.getStringOrEmpty(pendingCount)
                }
                solutionsBar?.setTitleHighlight(
                    statusText,
                    DurationFormatter.format(lastPendingTime)
                )
            } else {
                // This branch runs only when nothing is updated or pending, so solutions.size
                // counts exactly the remaining group.
                val statusText = if (solutions.size > 1) {
                    R.string.slow_page_solved_questions.getStringOrEmpty(solutions.size)
                } else {
                    R.string.slow_page_solved_question.getStringOrEmpty(solutions.size)
                }
                solutionsBar?.setTitleHighlight(
                    statusText,
                    DurationFormatter.format(notUpdatedTime)
                )
            }
        }
        // The adapter gets a full update after every header refresh, including in-place edits.
        dataAdapter.updateData(
            solutions, UpdateDataMode.FullUpdate
        )
    }
}
