/*
 * Renders one AI answer result as child views of this vertical LinearLayout. bindView picks which
 * result items to show, clears earlier children, and may add a marked geometry image. It then
 * inflates a property card or a step card for each item, and last appends a "show steps" button
 * when buildShowStepsButton decides one is needed. bindImage sizes images and opens
 * ImagePreviewActivity on click, and bindQuestionTitle sets per-item titles and dividers.
 * buildShowStepsButton uses countSteps to count nested steps up to a limit and sets hasGoDetailBtn
 * as a side effect, so callers read it only after bindView.
 */
package com.ss.android.business.flutter.solution.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.main.base.ext.onClick
import app.main.base.ext.setLatexText
import app.main.base.ext.wrapClick
import app.main.base.module.settings.lang.LanguageUtils
import app.main.base.module.solution.R
import app.main.base.module.solution.ui.answer.image.ImageInfo
import app.main.base.module.solution.ui.answer.popup.SolutionPopupFragment
import app.main.base.module.solution.ui.answer.popup.SolutionWebPopupFragment
import app.monitor.crash.core.report.ExceptionReporter
import app.track.event.builder.TrackEvent
import com.bytedance.common.utility.UIUtils
import com.edu.ev.latex.android.LaTeXtView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.business.imageviewer.ImagePreviewActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import com.ss.commonbusiness.context.BaseActivity

/**
 * 聊天AI答案的步骤视图展示
 */
class ChatAnswerDetailStepView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 是否有底部的查看解析按钮
     */
    var hasGoDetailBtn = false

    /**
     * 最大展示多少步骤
     */
    private val maxStepCount = 3

    /**
     * Returns false as soon as any setLatexText call reports failure. forEachIndexed is inline, so
     * those returns leave bindView at once and keep the views already added. Returns true when
     * there is nothing to show or when every item was rendered.
     */
    suspend fun bindView(questionId: Long, aiResult: MODEL_QUESTION.TagAIResult, question: MODEL_QUESTION.Question? = null): Boolean {
        var questionInfo = question
        // 过滤需要展示的Items
        val resultItems = arrayListOf<MODEL_QUESTION.ResultItem>()
        val needAnswers = aiResult.answers
        // For resType 1 with answers, only the item whose key equals the first answer's text is
        // kept; for example, answer "B" keeps the item keyed "B". If no key matches, nothing is
        // shown.
        if (aiResult.resType == 1 && !needAnswers.isNullOrEmpty()) {
            val tmpItem = aiResult.items?.firstOrNull { it.key == needAnswers[0].answer }
            if (tmpItem != null) {
                resultItems.add(tmpItem)
            }
        } else {
            aiResult.items?.let { resultItems.addAll(it) }
        }
        // 清空原始view
        if (childCount > 0) {
            // Clears the previous bind so repeated calls do not stack views.
            removeAllViews()
        }
        if (resultItems.isEmpty()) {
            // This early return skips the button step, so hasGoDetailBtn keeps whatever value the
            // previous bind left.
            return true
        }
        // resType 3 turns on the geometry variant: a marked image on top, a step icon, a different
        // end row, and bottom margins instead of "next" rows.
        val isGeo = aiResult.resType == 3
        if (isGeo) {
            if (!aiResult.markedImg?.uri.isNullOrEmpty()) {
                val imgName = LayoutInflater.from(context).inflate(R.layout.common_answer_drawee_view, null) as SimpleDraweeView
                val hierarchyName = imgName.hierarchy
                // Corner radius is 8 times the density plus 0.5; at density 3 this gives 24.5f.
                val roundingParamsName = RoundingParams.fromCornersRadius(BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f)
                hierarchyName.setRoundingParams(roundingParamsName)
                // No extras are passed, so the preview of the marked image gets no question
                // bundle.
                bindImage(aiResult.markedImg, imgName, null)
                this.addView(imgName)
            }
        }
        resultItems.forEachIndexed { idx, item ->
            // 如果Item存在属性结构，代表这个item可以直接展示属性
            if (!item.properties.isNullOrEmpty()) {
                val propertiesItemView = LayoutInflater.from(this.context).inflate(R.layout.chat_answer_properties_item, this, false)
                // Only the first property's name and value are rendered; the more icon and detail
                // row appear only when there is more than one property.
                propertiesItemView.findViewById<ImageView>(R.id.iv_answer_property_more).visibility = if (item.properties.size > 1) View.VISIBLE else View.GONE
                propertiesItemView.findViewById<RelativeLayout>(R.id.rl_chat_answer_go_detail_root).visibility = if (item.properties.size > 1) View.VISIBLE else View.GONE
                propertiesItemView.findViewById<TextView>(R.id.tv_answer_property_title).text = item.properties[0]?.name
                if (!propertiesItemView.findViewById<LaTeXtView>(R.id.tv_answer_property_content).setLatexText(item.properties[0]?.value, questionId.toString())) {
                    return false
                }
                bindQuestionTitle(resultItems, propertiesItemView.findViewById(R.id.tv_answer_question_title), propertiesItemView.findViewById(R.id.view_answer_question_divide), item.key, idx)
                // Every card except the last has its bottom margin set to 0, so only the last card
                // keeps the margin from the layout. The params exist because the card was inflated
                // against this parent.
                if (idx < resultItems.size - 1) {
                    val itemLayoutParam = propertiesItemView.layoutParams
                    (itemLayoutParam as? LinearLayout.LayoutParams)?.bottomMargin = 0
                }
                this.addView(propertiesItemView)
                // Acts as "continue": moves on to the next item after adding the property card.
                return@forEachIndexed
            }
            // 不存在属性
            val stepItemView = LayoutInflater.from(this.context).inflate(R.layout.chat_answer_setp_nomal_item, this, false)
            var stepLayout: LinearLayout? = null
            // Exceptions thrown while binding the step card are reported below, and the card is
            // still added afterwards.
            try {
                stepLayout = stepItemView.findViewById(R.id.ll_chat_answer_step)
                bindQuestionTitle(resultItems, stepItemView.findViewById(R.id.tv_answer_question_title), stepItemView.findViewById(R.id.view_answer_question_divide), item.key, idx)

                // resType 1 joins all answers with no separator, and a null answer becomes empty
                // text. Other types use only the item's first answer.
                val answer = if (aiResult.resType == 1) {
                    aiResult.answers?.joinToString("") { it.answer ?: "" }
                } else {
                    item.answers?.firstOrNull()?.answer
                }
                if (!stepItemView.findViewById<LaTeXtView>(R.id.tv_answer_content).setLatexText(answer, questionId.toString())) {
                    return false
                }
                // 答案图片，优先展示表格
                val contentSDV = stepItemView.findViewById<SimpleDraweeView>(R.id.sv_answer_content_pic)
                val firstAnswer = item.answers?.firstOrNull()
                // A non-null tables list is used instead of images. If that list is empty, no
                // image is shown and images is not consulted.
                val image = (firstAnswer?.tables ?: firstAnswer?.images)?.firstOrNull()
                if (image != null) {
                    if (questionInfo == null) {
                        val newQuestion = MODEL_QUESTION.Question()
                        newQuestion.questionId = questionId
                        newQuestion.statusFormat = MODEL_QUESTION.StatusFormat()
                        newQuestion.statusFormat?.statusType = 6
                        newQuestion.answerType = MODEL_QUESTION.AnswerType.AI_SOLVE.value
                        questionInfo = newQuestion
                    }
                    val imageExtras = Bundle()
                    imageExtras.putSerializable("question", questionInfo)
                    imageExtras.putString("type", "answer")
                    // Tells the preview whether the image came from tables: "1" when the tables
                    // list is non-null.
                    imageExtras.putString("is_table", if (firstAnswer?.tables != null) "1" else "0")
                    bindImage(image, contentSDV, imageExtras)
                } else {
                    contentSDV.visibility = View.GONE
                }
                // 如果存在步骤详解
                if (!item.steps.isNullOrEmpty()) {
                    val stepCounts = arrayListOf<Int>()
                    item.steps.forEach { step -> stepCounts.add(step.items?.size ?: 0) }
                    // The total counts step items across all steps, but the loop below shows only
                    // the first step's items. For example, steps of 2 and 2 items give a total of
                    // 4, which is more than 3, so the end row follows the 2 items shown.
                    val totalStepCount = stepCounts.sum()
                    // 步骤详解最后一条根据类型动态配置
                    val endStepView = if (totalStepCount > this.maxStepCount) {
                        LayoutInflater.from(this.context).inflate(if (isGeo) R.layout.chat_geo_answer_step_single_end_item else R.layout.chat_answer_setp_single_end_item, null)
                    } else null
                    // 没有步骤时不添加该项
                    val stepItemsList = item.steps.firstOrNull()?.items ?: return@forEachIndexed
                    // 取出最大循环步骤数
                    val maxCount = if (stepItemsList.size >= this.maxStepCount) this.maxStepCount - 1 else stepItemsList.size - 1
                    // 遍历步骤可展示的Item
                    for (stepIndex in 0..maxCount) {
                        val stepItem = LayoutInflater.from(this.context).inflate(R.layout.chat_answer_setp_single_item, null)
                        if (isGeo) {
                            stepItem.findViewById<ImageView>(R.id.chat_answer_step_icon).visibility = View.VISIBLE
                        }
                        stepItem.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        val answerLaTeXtView = stepItem.findViewById<LaTeXtView>(R.id.ltv_chat_answer_step_single_item_answer)
                        val stepData = stepItemsList[stepIndex]
                        // The first row shows the step's input lines joined by newlines. Later
                        // rows show the output and, if present, a table or image.
                        if (stepIndex == 0) {
                            // 第一步展示输入
                            if (!answerLaTeXtView.setLatexText(stepData.input?.joinToString("\n"), questionId.toString())) {
                                return false
                            }
                        } else {
                            if (!answerLaTeXtView.setLatexText(stepData.output, questionId.toString())) {
                                return false
                            }
                            (stepData.tables ?: stepData.images)?.firstOrNull()?.let {
                                // Step images are bound without extras, so their preview carries
                                // no question bundle.
                                bindImage(it, stepItem.findViewById(R.id.sv_chat_answer_step_single_item_pic))
                            }
                        }
                        if (!stepItem.findViewById<LaTeXtView>(R.id.tv_chat_answer_step_single_item_next).setLatexText(stepData.name, questionId.toString())) {
                            return false
                        }
                        val nextLayout = stepItem.findViewById<LinearLayout>(R.id.ll_chat_answer_step_single_item_next)
                        if (isGeo) {
                            // In geometry mode, rows get a 16dp-derived bottom margin except the
                            // last row when no end row follows; at density 2 this is 32.5,
                            // truncated to 32 pixels.
                            if (stepIndex < maxCount || (stepIndex == maxCount && endStepView == null)) {
                                (stepItem.layoutParams as LinearLayout.LayoutParams).bottomMargin = (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                            }
                            nextLayout.visibility = View.GONE
                        } else {
                            // In normal mode, the "next" row is hidden only on the last row shown.
                            nextLayout.visibility = if (stepIndex == maxCount) View.GONE else View.VISIBLE
                        }
                        stepLayout?.addView(stepItem)
                    }
                    // 添加步骤详解最后一条
                    if (endStepView != null) {
                        stepLayout?.addView(endStepView)
                    }
                } else {
                    // Items with neither properties nor steps return before the addView below, so
                    // their bound card is never shown.
                    return@forEachIndexed
                }
            } catch (e: Exception) {
                // The report includes the step layout's class name and string form.
                ExceptionReporter.report(e, "ll_chat_answer_step qualifiedName =  ${stepLayout?.javaClass?.kotlin?.qualifiedName} , value = ${stepLayout?.toString()}")
            }
            if (idx < resultItems.size - 1) {
                val itemLayoutParam = stepItemView.layoutParams
                (itemLayoutParam as? LinearLayout.LayoutParams)?.bottomMargin = 0
            }
            this.addView(stepItemView)
        }

        // Built after all items, so it ends up as the last child.
        val showStepsButton = buildShowStepsButton(aiResult, questionId, context.resources.getString(R.string.flutter_show_solving_steps))
        if (showStepsButton != null) {
            this.addView(showStepsButton)
        }
        return true
    }

    /**
     * 绑定图片
     */
    private fun bindImage(image: Model_Common.Image, view: SimpleDraweeView,
                          imageExtras: Bundle? = null) {
        // A zero width or height is replaced with UIUtils.a of 265f and 120f, and the new values
        // are written back into the passed image object.
        if (image.width == 0 || image.height == 0) {
            image.width = UIUtils.a(context, 265f).toInt()
            image.height = UIUtils.a(context, 120f).toInt()
        }
        // 获取图片的宽高方便达到最佳输出
        val imageInfo = ImageInfo(image.uri, image.width, image.height, image.urlList)
        val layoutParam = LinearLayout.LayoutParams(imageInfo.width, imageInfo.height)
        // 图片最大可达到的宽度
        val maxWidth: Int = (UIUtils.d(BaseApplication.instance) - UIUtils.a(BaseApplication.instance, 40 * 2)).toInt()
        // 按宽度等比计算高度
        val maxHeight: Int = imageInfo.height * maxWidth / imageInfo.width
        layoutParam.width = maxWidth
        layoutParam.height = maxHeight
        view.run {
            this.layoutParams = layoutParam
            setImageURI(imageInfo.uriFor())
            visibility = View.VISIBLE
            // A click opens the preview with the given extras and a one-element list holding this
            // image's URI.
            setOnClickListener(wrapClick {
                val hostContext = this@ChatAnswerDetailStepView.context
                val intent = Intent(this@ChatAnswerDetailStepView.context, ImagePreviewActivity::class.java)
                imageExtras?.let {
                    intent.putExtras(it)
                }
                intent.putStringArrayListExtra("imageList", arrayListOf(imageInfo.uriFor()))
                hostContext.startActivity(intent)
            })

        }
    }

    /**
     * 设置题目标题
     */
    @SuppressLint("SetTextI18n")
    private fun bindQuestionTitle(list: ArrayList<MODEL_QUESTION.ResultItem>, tvTitle: TextView, viewDivide: View, wizardKey: String?, keyIndex: Int) {
        // With a single item there is no title or divider. With several items, every item but the
        // first gets a divider, and the title is the question label plus the key, or the 1-based
        // index when the key is blank. For example, a blank key at index 1 shows "… 2".
        if (list.size == 1) {
            // 单题
            tvTitle.visibility = View.GONE
            viewDivide.visibility = View.GONE
        } else {
            viewDivide.visibility = if (keyIndex != 0) View.VISIBLE else View.GONE
            // 多题有题目号
            tvTitle.text = "${context.resources.getString(R.string.flutter_question)} ${if (wizardKey.isNullOrBlank()) (keyIndex + 1).toString() else wizardKey}"
            tvTitle.visibility = View.VISIBLE
        }
    }

    /**
     * 添加显示解析步骤按钮
     */
    private fun buildShowStepsButton(result: MODEL_QUESTION.TagAIResult, questionId: Long, bottomButtonTxt: String): View? {
        val firstAnswer = result.answers?.firstOrNull()
        // The branches are checked in order. showMoreStepsStatue 1 forces the button and 2
        // suppresses it, both ahead of the resType rules. resType 1 needs more than one item, and
        // resType 3 always gets the button.
        val isNeedStepBtn = when {
            firstAnswer != null && firstAnswer.showMoreStepsStatue == 1 -> {
                // 强制显示展开步骤
                true
            }
            firstAnswer != null && firstAnswer.showMoreStepsStatue == 2 -> {
                // 不显示按钮
                false
            }
            result.resType == 1 -> {
                // 多个Item时显示按钮
                (result.items?.size ?: 0) > 1
            }
            result.resType == 3 -> {
                // 几何题显示按钮
                true
            }
            else -> {
                // 查询步骤所有步骤总数
                var hasMoreSteps = false
                var stepCount = 0
                // Any item with more than two properties needs the button at once. Otherwise step
                // items are summed and the search stops as soon as the sum exceeds maxStepCount.
                items@ for (item in result.items.orEmpty()) {
                    if (!item.properties.isNullOrEmpty() && item.properties.size > 2) {
                        hasMoreSteps = true
                        break@items
                    }
                    for (step in item.steps.orEmpty()) {
                        val st = step.items
                        if (st.isNullOrEmpty()) {
                            continue
                        }
                        stepCount += st.size
                        if (stepCount > maxStepCount) {
                            hasMoreSteps = true
                            break@items
                        }
                        for (stepItem in st) {
                            // The budget is how many more steps would push the count past the
                            // limit. With stepCount 2 the budget is 2, and countSteps stops
                            // counting once it reaches that.
                            stepCount += this.countSteps(stepItem.step?.items, maxStepCount + 1 - stepCount)
                            if (stepCount > maxStepCount) {
                                hasMoreSteps = true
                                break@items
                            }
                        }
                    }
                }
                hasMoreSteps
            }
        }
        // hasGoDetailBtn mirrors this decision on every bind that reaches this point.
        if (!isNeedStepBtn) {
            // 不展示按钮
            hasGoDetailBtn = false
            return null
        }
        hasGoDetailBtn = true
        val buttonView = LayoutInflater.from(this.context).inflate(R.layout.chat_answer_go_detail_button, null)
        val btnLayoutParam = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        buttonView.layoutParams = btnLayoutParam
        val btnControl = buttonView.findViewById<TextView>(R.id.btn_show)
        btnControl.text = bottomButtonTxt
        // The click does anything only when the context is a BaseActivity. With a detail URL,
        // client_lang is appended and a web popup opens; without one, the native solution popup
        // opens. A click event follows in both cases.
        btnControl.onClick {
            if (context is BaseActivity) {
                val detailPageUrl = if (!result.answers.isNullOrEmpty()) result.answers[0].detailPageURL else null
                val popFragment: PagerPopupFragment
                if (TextUtils.isEmpty(detailPageUrl)) {
                    // 无详情页链接
                    popFragment = SolutionPopupFragment.newInstance(questionId, "-1")
                } else {
                    // 打开详情页链接
                    val uriBuilder = Uri.parse(detailPageUrl).buildUpon()
                    uriBuilder.appendQueryParameter("client_lang", LanguageUtils.getClientLang())
                    popFragment = SolutionWebPopupFragment.newInstance(questionId, "-1", uriBuilder.build().toString())
                }
                popFragment.show((this.context as BaseActivity).supportFragmentManager, "solution")
                val clickActivity = this.context as BaseActivity
                // question_id is sent as a Long here but as a String in the impression event.
                val clickPairs = arrayOf<Pair<String, Any?>>("question_id" to questionId)
                val clickEvent = TrackEvent.create("show_steps_click")
                for ((key, value) in clickPairs) {
                    if (value != null) {
                        clickEvent.params.values.put(key, value)
                    }
                }
                clickEvent.send(clickActivity)
            }
        }
        // The impression is sent each time a button is built, through the activity when one is
        // available and without it otherwise.
        val trackHandler: BaseActivity? = context as? BaseActivity
        val impressionPairs = arrayOf<Pair<String, Any?>>("question_id" to questionId.toString())
        val impressionEvent = TrackEvent.create("show_steps_impression")
        for ((key, value) in impressionPairs) {
            if (value != null) {
                impressionEvent.params.values.put(key, value)
            }
        }
        if (trackHandler != null) {
            impressionEvent.send(trackHandler)
        } else {
            impressionEvent.send()
        }
        return buttonView
    }

    /**
     * 查询副步骤总数
     */
    private fun countSteps(list: List<MODEL_QUESTION.StepItem>?, index: Int): Int {
        if (list.isNullOrEmpty()) return 0
        if (index <= list.size) return list.size
        var innerCount = list.size
        list.forEach { stepItem ->
            innerCount += this.countSteps(stepItem.step?.items, index - innerCount)
            if (index <= innerCount) {
                return innerCount
            }
        }
        return innerCount
    }
}
