/*
 * Builds and shows the step-by-step answer for one option of a TagAIResult passed in the fragment
 * arguments, then expands and collapses steps in place when rows are tapped. onCreateView turns
 * every result item into a flat row list: for each tag a title row and a row per tag item, then a
 * "Solution" title and either property rows or one answer row. Only the list at index pos is
 * handed to the adapter and kept in singleItemObj. Row clicks go through onStepItemClick, which
 * uses toggleStep, updateStep, collapseTagSteps and removeSteps to edit that list and the
 * adapter's dataList with the same indices. These helpers also notify the adapter and log
 * "step_click" events.
 */
package com.pribelor.business.solving.chat.legacy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerCriticalType
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailAnswerViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailSolutionTitleItem
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailSolutionViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailStepViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailTagTitleViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerLeftThemeType
import com.pribelor.business.solving.chat.legacy.item.ChatAnswerRightThemeType
import com.pribelor.business.solving.chat.legacy.model.ChatAIAnswerDetailSingleItemObj
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.commonbusiness.context.BaseActivity
import logging.AppLogger
import app.base.fragment.BaseFragment
import app.resource.R
import app.chat.legacy.adapter.StepAdapter
import app.chat.legacy.adapter.StepItemAnimator
import app.chat.legacy.item.BaseStepItem
import app.chat.legacy.model.StepRange
import app.chat.legacy.listener.FlowStepClickListener
import app.chat.legacy.listener.StepClickListener
import app.track.LogEvent
import kotlin.jvm.internal.Ref

/**
 * @Desc answer step fragment
 */
class ChatDetailAnswerDetailPageFragment : BaseFragment(){

    private var recyclerView: RecyclerView? = null
    /**
     * Set only by showDetail; onStepItemClick reads its row list, so while it is null every click
     * works on an empty list and does nothing.
     */
    private var singleItemObj:ChatAIAnswerDetailSingleItemObj? = null
    /**
     * Option index read from the arguments; it picks which built list is shown and is logged as
     * option_index.
     */
    private var pos:Int = 0
    /**
     * Number of options in the result; it stays 0 for an empty result, and logStepClick adds
     * option_index only when it is above 1.
     */
    private var itemCount = 0
    private val stepAdapter: StepAdapter = StepAdapter()
    /**
     * Starts as an empty instance and is replaced only when the "ChatAnswerDetailData" argument
     * has this exact type; otherwise no option rows are built.
     */
    private var tagAIResult = MODEL_QUESTION.TagAIResult();
    private var questionId = ""

    override fun getPageInfo(): PageInfo {
        // Creates a fresh PageInfo on each call and stores it in curPageInfo before returning it.
        curPageInfo = PageInfo.create("solve_step_detail_page")
        return curPageInfo
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.chat_answer_detail_layout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The view can be null, in which case recyclerView stays null but the row lists are still
        // built below.
        recyclerView = view?.findViewById(R.id.rv_chat_answer_detail)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
            adapter = stepAdapter
        }

        recyclerView?.setHasFixedSize(true)

        val stepItemAnimator = StepItemAnimator()

        recyclerView?.itemAnimator = stepItemAnimator

        // The argument is read untyped; a value of any other type leaves the default empty result,
        // so nothing is shown.
        val data = arguments?.get("ChatAnswerDetailData")
        pos = arguments?.getInt("pos", 0) ?: 0
        questionId = arguments?.getString("questionId") ?: ""

        if (data is MODEL_QUESTION.TagAIResult) {
            tagAIResult = data
        }

        if (tagAIResult.items.size>0) {
            itemCount = tagAIResult.items.size
        }

        tagAIResult.let { c ->
            val questionID = questionId
            // Copies the field pos before the loop below declares its own pos, which shadows the
            // field inside the loop.
            val position = pos

            // Top-level step rows pass openLog = true, which makes the helpers collapse any other
            // open tag step before expanding this one.
            val onChatItemClicked: (item: ChatAnswerDetailStepViewItem, itemView: View, adapterPosition: Int, list: ArrayList<BaseStepItem>) -> Unit = { item, _, adapterPositition, _ ->
                onStepItemClick(item, true, adapterPositition)
            }
            val singleItemObjList = ArrayList<ChatAIAnswerDetailSingleItemObj>()
            // Here pos is the option index of the loop, not the field; it is what setPos receives
            // at the end of each pass.
            for (pos in c.items.indices) {
                val item = c.items[pos]
                val singleItemObj = ChatAIAnswerDetailSingleItemObj()
                // The row list is wrapped in a Ref so the same list object can be handed to
                // StepClickListener together with the row.
                val stepItems = Ref.ObjectRef<ArrayList<BaseStepItem>>().apply { element = ArrayList() }
                if (item.steps != null && item.steps.size > 0) {
                    item.steps?.let {
                        if (it.size > 0) {
                            // stepPos is 1-based for the numbered tag title, while the level map
                            // below stores the 0-based index stepPos - 1.
                            for (stepPos in 1..it.size) {
                                val stepString = it[stepPos - 1].tagName
                                val stepTitle = ChatAnswerDetailTagTitleViewItem(stepString,stepPos)
                                stepItems.element.add(stepTitle)
                                val itemArrayList = it[stepPos - 1].items.orEmpty()
                                val itemsInSameStepItemCount = itemArrayList.size
                                for (itemPos in 0 until itemsInSameStepItemCount) {
                                    var leftThemeType = ChatAnswerLeftThemeType.grey_dot
                                    var answerContent = ""
                                    var image: Model_Common.Image? = null
                                    // The first item of a tag shows its inputs joined by newlines,
                                    // e.g. ["a", "b"] gives "a\nb". Later items show their output
                                    // and the first table, or else the first image.
                                    if (itemPos == 0) {
                                        val inputs = itemArrayList[itemPos].input
                                        if (inputs != null && inputs.size - 1 >= 0) {
                                            val size = inputs.size - 1
                                            for (i in 0..size) {
                                                answerContent += if (i != inputs.size - 1) {
                                                    inputs[i] + "\n"
                                                } else {
                                                    inputs[i]
                                                }
                                            }
                                        }
                                    } else {
                                        answerContent = itemArrayList[itemPos].output ?: ""
                                        val images = itemArrayList[itemPos].images
                                        val tables = itemArrayList[itemPos].tables
                                        val isTableImage = tables != null && tables.size > 0
                                        if ((images != null && images.size > 0) || isTableImage) {
                                            image =
                                                (if (isTableImage) tables else images)?.get(0)
                                        }
                                    }

                                    // Rows open downward by default; only the last item of a tag
                                    // whose own step has no sub-items gets the white style, and
                                    // white rows get no click listener.
                                    var rightThemeType = ChatAnswerRightThemeType.down
                                    val mStep = itemArrayList[itemPos].step
                                    if (itemPos == itemArrayList.size - 1 && (mStep == null || mStep.items == null || mStep.items.size == 0)) {
                                        rightThemeType = ChatAnswerRightThemeType.white
                                    }
                                    // The level map records the tag index under "step" and the
                                    // item index under "tag"; toggleStep copies it and adds "flow"
                                    // keys for deeper rows.
                                    val bundle: LinkedHashMap<String, Int> = LinkedHashMap()
                                    bundle["step"] = stepPos - 1
                                    bundle["tag"] = itemPos
                                    // An only item gets onlyone, the last gets last, the first
                                    // gets first and the rest get center; three items give first,
                                    // center, last.
                                    var critialType = ChatAnswerCriticalType.center
                                    if (itemArrayList.size == 1) {
                                        critialType = ChatAnswerCriticalType.onlyone
                                    } else if (itemPos == itemArrayList.size - 1) {
                                        critialType = ChatAnswerCriticalType.last
                                    } else if (itemPos == 0) {
                                        critialType = ChatAnswerCriticalType.first
                                    }
                                    val stepViewItem = Ref.ObjectRef<ChatAnswerDetailStepViewItem>().apply {
                                        element = ChatAnswerDetailStepViewItem(questionID,
                                            position,
                                            answerContent,
                                            itemArrayList[itemPos].name,
                                            false,
                                            image,
                                            leftThemeType,
                                            rightThemeType,
                                            mStep,
                                            true,
                                            level = bundle,
                                            c,
                                            critialType
                                        )
                                    }
                                    stepViewItem.element.setSubStep(false)
                                    stepItems.element.add(stepViewItem.element)
                                    val canExpand = rightThemeType != ChatAnswerRightThemeType.white
                                    if (canExpand) {
                                        stepViewItem.element.setOnItemClickListener(StepClickListener( onChatItemClicked,stepViewItem,stepItems))
                                    }
                                }
                            }
                        }
                    }
                }
                // The Solution title is added for every option, even one without steps.
                val solutionItem = ChatAnswerDetailSolutionTitleItem("Solution")
                stepItems.element.add(solutionItem)
                // Properties win over answers; only the first ten property rows start expanded.
                if (item.properties != null && item.properties.size > 0) {
                    val size = item.properties.size
                    for (i in 0 until size) {
                        val answer = item.properties[i].value
                        val title = item.properties[i].name

                        val solutionItem =
                            ChatAnswerDetailSolutionViewItem(answer, title, level = null,qid =  questionID)
                        if (i < 10) {
                            solutionItem.setExpanded(true)
                        }
                        stepItems.element.add(solutionItem)
                    }
                } else if (item.answers != null && item.answers.size > 0) {
                    // Only the first answer is used; its first table is preferred over its first
                    // image, and hasTable records "1" or "0" for that choice.
                    val answer = item.answers[0]?.answer
                    val answerImage = if (item.answers[0]?.tables != null && item.answers[0]?.tables?.size ?: 0 > 0) {
                        item.answers[0]?.tables?.get(0)
                    } else {
                        item.answers[0]?.images?.get(0)
                    }
                    val hasTable = if (item.answers[0]?.tables != null && item.answers[0]?.tables?.size ?: 0 > 0) "1" else "0"

                    val answerItem =
                        ChatAnswerDetailAnswerViewItem(answer, answerImage, questionID,hasTable)
                    stepItems.element.add(answerItem)
                }
                singleItemObj.setAnswerDetailStepItemList(stepItems.element)
                singleItemObj.setPos(pos)
                singleItemObj.setResultType(c.resType)
                singleItemObjList.add(singleItemObj)
            }
            // After the loop pos is the field again, so only the option chosen by the arguments is
            // displayed; the other built lists are dropped.
            if (singleItemObjList.size > 0) {
                val detailSingleObj = singleItemObjList[pos]
                if (detailSingleObj.getAnswerDetailStepItemList() != null) {
                    showDetail(detailSingleObj)
                }
            }
        }
        return view
    }

    fun adapter(): StepAdapter {
        return stepAdapter
    }

    /**
     * openLog is forwarded as the tag flag of toggleStep and updateStep, so it decides whether
     * other open tag steps are collapsed first, not only whether logging happens.
     */
    private fun onStepItemClick(
        item: ChatAnswerDetailStepViewItem,
        openLog: Boolean,
        adapterPosition: Int,
    ) {

        // Rows marked non-expandable ignore clicks; updateStep sets that mark on rows expanded
        // with tag false.
        if (!item.isCanExpande) {
            return
        }

        AppLogger.d("ChatDetailAnswerDetail", "adapterPosition = $adapterPosition")
        val list = singleItemObj?.getAnswerDetailStepItemList() ?: arrayListOf()
        var stepRange: StepRange? = null
        // A click is handled only when at least one row follows the clicked position.
        if (list.size > adapterPosition + 1) {
            // A top-level row with flow items is toggled as a block. Otherwise updateStep folds it
            // if it was expanded, and the log then reads isExpanded after updateStep has changed
            // it.
            if (!item.isSubStep) {
                if (item.flowStep != null && item.flowStep!!.items != null && item.flowStep!!.items.size > 0) {
                    stepRange = toggleStep(item, list, adapterPosition, openLog)
                } else {
                    stepRange = updateStep(item.isExpanded, list, adapterPosition, openLog)
                    logStepClick((context as BaseActivity), questionId, if (item.isExpanded) "open" else "close", item.levelString, pos, itemCount)
                }
            } else {
                // For a sub-step row, last becomes lastwithflow and center becomes centerwithflow.
                // Any other value, including onlyone and the withflow values, becomes
                // firstwithflow.
                when (item.criticalType) {
                    ChatAnswerCriticalType.last -> {
                        item.setCriticalType(ChatAnswerCriticalType.lastwithflow)
                    }
                    ChatAnswerCriticalType.center -> {
                        item.setCriticalType(ChatAnswerCriticalType.centerwithflow)
                    }
                    else -> {
                        item.setCriticalType(ChatAnswerCriticalType.firstwithflow)
                    }
                }
                if (item.flowStep != null && item.flowStep!!.items != null && item.flowStep!!.items.size > 0) {
                    stepRange = toggleStep(item, list, adapterPosition, openLog)
                }
            }
            // Rows removed above the click shift it up. For example, with an open tag step at 2
            // whose sub-steps fill rows 3 to 5, a click on row 8 gives removedCount 3 and curPos
            // 5.
            var curPos = adapterPosition
            if (stepRange != null && stepRange.position < curPos) {
                curPos -= stepRange.removedCount
            }
            // Refreshes the clicked row and the row after it with payload 1 so their styles
            // redraw.
            if (list.size > curPos + 1) {
                adapter().notifyItemChanged(curPos, 1)
            }
            if (list.size > curPos + 1) {
                adapter().notifyItemChanged(curPos + 1, 1)
            }
            val flowStep = item.flowStep
            flowStep?.items?.apply {
                // When step names show, the row just past the inserted sub-steps is refreshed too;
                // curPos 5 with 3 flow items refreshes row 9.
                if (this.isNotEmpty() && item.stepNameShow == true && list.size > this.size + curPos + 1) {
                    adapter().notifyItemChanged(this.size + curPos + 1, 1)
                }
            }
        }
    }

    /**
     * Collapses or expands the flow sub-steps under a row and returns the StepRange of any rows
     * removed above it, so the caller can shift its position.
     */
    private fun toggleStep(
        item: ChatAnswerDetailStepViewItem,
        list: ArrayList<BaseStepItem>,
        adapterPosition: Int,
        openLog: Boolean
    ): StepRange? {
        // True when the row is already open with sub-steps, which leads to collapsing. For a
        // sub-step row that branch removes nothing and only logs "close".
        val add = item.isExpanded && item.subStepCount != 0
        return if (add) {
            if (!item.isSubStep) {
                collapseTagSteps(list)
            } else {
                null
            }.also { logStepClick((context as BaseActivity), questionId, "close", item.levelString, pos, itemCount) }
        } else {
            // Expanding first restyles the row through updateStep, which with tag true also
            // collapses any other open tag step; the click position is then shifted by that
            // removal.
            var step = updateStep(false, list, adapterPosition, openLog)
            var curPos = adapterPosition
            if (step != null && step.position < curPos) {
                curPos = curPos.minus(step.removedCount)
            }
            list[curPos].setExpanded(true)
            val items = ArrayList<ChatAnswerDetailStepViewItem>()
            val stepList = item.flowStep!!
            // Sub-step rows call back with openLog false and then refresh their own row.
            val itemClick: (item: ChatAnswerDetailStepViewItem, itemView: View, adapterPosition: Int) -> Unit = { item, _, adapterPositition ->
                onStepItemClick(item, false, adapterPositition)
                adapter().notifyItemChanged(adapterPositition, 1)
            }
            val leftThemeType = ChatAnswerLeftThemeType.grey_dot

            val maps = item.level

            // once a sub step with children is met, the following sub steps stay expandable
            var canExpand = false

            for (pos in stepList.items.indices) {
                val answer =  stepList.items[pos]
                val str = answer.name

                var leftType = ChatAnswerLeftThemeType.grey_bg
                var content = answer.output
                if (list.size > curPos + 1 && list[curPos + 1] !is ChatAnswerDetailStepViewItem) {
                    if (pos == stepList.items.size - 1) {
                        leftType = ChatAnswerLeftThemeType.grey_bg
                    }
                }
                var flowbean: Model_Common.Image? = null
                val images = answer.images
                val tables = answer.tables
                val isTableImage = tables != null && tables.size > 0
                if ((images != null && images.size > 0) || isTableImage) {
                    flowbean =
                        (if (isTableImage) tables else images)?.get(0)
                }
                if (answer.step?.items?.size ?: 0 > 0) {
                    canExpand = true
                }
                // A sub-step with children gets the down arrow; one without gets white.
                val rightType = if (answer.step?.items != null && answer.step?.items!!.size > 0) ChatAnswerRightThemeType.down else ChatAnswerRightThemeType.white

                // The parent level map is copied and "flow" + (size - 2) is added. A top-level map
                // {step, tag} yields "flow0", and its sub-steps' maps, now of size 3, yield
                // "flow1".
                val bundle: LinkedHashMap<String, Int> = LinkedHashMap()
                for ((key, value1) in maps) {
                    val key1 = key
                    val value = value1
                    bundle[key1] = value
                }
                bundle["flow" + (maps.size - 2)] = pos
                // Same placement rules as the top-level rows: a single item is onlyone, otherwise
                // first, last or center.
                var critialType = ChatAnswerCriticalType.center
                if (stepList.items.size == 1) {
                    critialType = ChatAnswerCriticalType.onlyone
                } else {
                    if (pos == 0) critialType =
                        ChatAnswerCriticalType.first else if (pos == stepList.items.size - 1) {
                        critialType = ChatAnswerCriticalType.last
                    }
                }
                val stepViewItem = Ref.ObjectRef<ChatAnswerDetailStepViewItem>().apply {
                    // Uses the fragment's pos explicitly because the loop variable pos shadows it.
                    element = ChatAnswerDetailStepViewItem(questionId,
                        this@ChatDetailAnswerDetailPageFragment.pos,
                        content,
                        str,
                        true,
                        flowbean,
                        leftType,
                        rightType,
                        answer.step,
                        canExpand,
                        level = bundle,
                        tagResult = tagAIResult,
                        critialType
                    )
                }
                stepViewItem.element.setSubStep(true)
                items.add(stepViewItem.element)
                stepViewItem.element.setOnItemClickListener(FlowStepClickListener((itemClick),stepViewItem))
            }
            // The stored count lets toggleStep tell later that this row is open with sub-steps.
            item.setSubStepCount(items.size)
            // The new rows are inserted at the same index in the row list and in the adapter's
            // dataList. The insert is notified only when dataList is non-null.
            list.addAll(curPos + 1, items)
            adapter().dataList?.let {
                it.addAll(curPos + 1, items)
                adapter().notifyItemRangeInserted(curPos + 1, items.size)
            }
            logStepClick((context as BaseActivity), questionId, "open", item.levelString, pos, itemCount)
            step
        }
    }

    /**
     * Sets the look of the row at adapterPosition: fold true shows it closed, false shows it open.
     * With tag true it first collapses any open tag step and shifts the position. It returns that
     * collapse's StepRange, or null when tag is false.
     */
    private fun updateStep(
        fold: Boolean,
        data: ArrayList<BaseStepItem>?,
        adapterPosition: Int,
        tag: Boolean
    ): StepRange? {
        var r:StepRange? = null
        var adapterPositionLocal = adapterPosition
        if (data != null && data.size > adapterPositionLocal) {
            if (tag) {
                r = collapseTagSteps(data)
                if (r.position < adapterPositionLocal) {
                    adapterPositionLocal = adapterPositionLocal.minus(r.removedCount)
                }
            }
            val curTagStep = data[adapterPositionLocal]
            if (curTagStep is ChatAnswerDetailStepViewItem) {
                val item1 = curTagStep as ChatAnswerDetailStepViewItem
                // With tag, a row that has flow items only flips its arrow. A plain row also turns
                // its left marker red, and the row below is styled as its continuation.
                if (tag) {
                    if (item1.flowStep?.items != null && (item1.flowStep?.items?.size ?: 0) > 0) {
                        item1.setLeftStyle(ChatAnswerLeftThemeType.grey_dot)
                        item1.setRightStyle(
                            if (fold) ChatAnswerRightThemeType.down else ChatAnswerRightThemeType.up
                        )
                    } else {
                        item1.setLeftStyle(
                            if (fold) ChatAnswerLeftThemeType.grey_dot else ChatAnswerLeftThemeType.red_down
                        )
                        item1.setRightStyle(
                            if (fold) ChatAnswerRightThemeType.down else ChatAnswerRightThemeType.up
                        )
                        adapterPositionLocal += 1
                        if (data.size > adapterPositionLocal) {
                            val cur2 = data[adapterPositionLocal]
                            if (cur2 is ChatAnswerDetailStepViewItem) {
                                val item2 = cur2 as ChatAnswerDetailStepViewItem
                                if (item2 is ChatAnswerDetailStepViewItem) {
                                    item2.setLeftStyle(
                                        if (fold) ChatAnswerLeftThemeType.grey_dot else ChatAnswerLeftThemeType.red_up
                                    )
                                }
                                // A white next row keeps its style; otherwise it shows the red
                                // arrow while open and the down arrow when folded.
                                if (item2.rightStyle != ChatAnswerRightThemeType.white)
                                    item2.setRightStyle(if (fold) ChatAnswerRightThemeType.down else ChatAnswerRightThemeType.red_arrow)
                            }
                        }
                    }
                } else {
                    // Without tag, the row turns white when opened and can no longer be expanded,
                    // whatever fold is.
                    item1.setRightStyle(if (fold) ChatAnswerRightThemeType.down else ChatAnswerRightThemeType.white)
                    item1.setCanExpande(false)
                }
                // Name visibility and the expanded flag always end as the opposite of fold.
                item1.setStepNameShow(!fold)
                item1.setExpanded(!fold)
            }
        }
        return r
    }

    /**
     * Finds the first open top-level step row, resets its styles and scans forward to the next row
     * that is not a step row or is a top-level step. It removes the sub-step rows in between and
     * returns their start and count. With an open row at 2, sub-steps at 3 and 4 and a top-level
     * row at 5, it returns StepRange(2, 2).
     */
    private fun collapseTagSteps(list: ArrayList<BaseStepItem>): StepRange {
        for (i in list.indices) {
            val curTagStep = list[i]
            if (!curTagStep.isSubStep && curTagStep.isExpanded && curTagStep is ChatAnswerDetailStepViewItem) {
                val curStepPosition = i
                val item = curTagStep
                item.setLeftStyle(ChatAnswerLeftThemeType.grey_dot)
                item.setRightStyle(ChatAnswerRightThemeType.down)
                item.setStepNameShow(false )
                for (j in (i + 1) until list.size) {
                    val item1 = list[j]
                    if (item1 !is ChatAnswerDetailStepViewItem) {
                        removeSteps(list, curStepPosition, j)
                        return StepRange(curStepPosition, j - curStepPosition - 1)
                    } else if (!item1.isSubStep) {
                        val item2 = item1 as ChatAnswerDetailStepViewItem
                        item2.setLeftStyle(ChatAnswerLeftThemeType.grey_dot)
                        // Undoes the continuation styling that updateStep put on the next
                        // top-level row.
                        if (item2.rightStyle == ChatAnswerRightThemeType.red_arrow) {
                            item2.setRightStyle(ChatAnswerRightThemeType.down)
                        }
                        removeSteps(list, curStepPosition, j)
                        return StepRange(curStepPosition, j - curStepPosition - 1)
                    }
                }
            }
        }
        // Returned when nothing was collapsed, so callers shift their position by zero.
        return StepRange(0, 0)
    }

    /**
     * endPos is exclusive; rows curPos + 1 until endPos are removed from both lists, so both must
     * hold the same rows at those indices.
     */
    private fun removeSteps(list: ArrayList<BaseStepItem>, curPos: Int, endPos: Int) {
        list.subList(curPos + 1, endPos).clear()
        list[curPos].setExpanded(false)
        list[curPos].setSubStepCount(0)
        adapter().dataList.subList(curPos + 1, endPos).clear()
        adapter().notifyItemRangeRemoved(curPos + 1, endPos - (curPos + 1))
        adapter().notifyItemChanged(curPos, 1)
        // The row after the collapsed one is refreshed only when it exists in the adapter's list.
        if (adapter().dataList.size > curPos + 1) adapter().notifyItemChanged(curPos + 1, 1)
    }

    private fun showDetail(d: ChatAIAnswerDetailSingleItemObj) {
        singleItemObj = d
        // The list is non-null here because onCreateView checks it before calling.
        stepAdapter.setData(d.getAnswerDetailStepItemList()!!)
    }

    private fun logStepClick(
        activity: BaseActivity,
        questionId: String,
        type: String,
        stepIndex: String,
        optionIndex: Int,
        optionCount: Int
    ) {
        val params = LogParams()
        params.put("question_id", questionId)
        params.put("click_type", type)
        params.put("step_index", stepIndex)
        // option_index is sent only when the result has more than one option, since a single
        // option has no choice to report.
        if (optionCount > 1) {
            params.put("option_index", optionIndex)
        }
        val event = LogEvent("step_click")
        event.params.putAllIfNotExit(params)
        EventLogger.log(activity, event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
