/*
 * Turns one AI answer result into a vertical stack of child views: an optional marked image, one
 * block per chosen result item, and an optional "show more steps" button. For each item, bindView
 * picks one of two layouts. Items with properties show their first property. Other items show the
 * answer text, an answer image and at most maxVisibleSteps step rows. Formula text goes through
 * renderLatex, and the first failure makes bindView return false straight away, keeping the
 * children added so far. initGoDetailButton decides from the result whether the button is needed,
 * records that in showMoreVisible, and either logs the impression at once or defers it to a layout
 * listener.
 */
package com.pribelor.business.solving.chat.legacy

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

import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.edu.ev.latex.android.LaTeXtView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.legacy.solution.SolutionPopupFragment
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.pribelor.business.solving.util.renderLatex
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.pribelor.common.track.TrackEvent
import com.pribelor.common.track.question_id
import com.pribelor.common.ui.clickWithTrigger
import com.pribelor.common.util.buildRoute
import com.pribelor.common.util.logE
import com.welsato.common.track.EventLogger
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.flutter.IFlutterService
import com.ss.commonbusiness.context.BaseActivity

class ChatAnswerDetailStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Cap on step rows drawn per item, also the threshold for the end item and for showing the
     * button; with 3, an item whose first step has 5 entries shows rows 0 to 2.
     */
    private val maxVisibleSteps = 3
    /**
     * Set from each bindView call before initGoDetailButton reads it; false defers the impression
     * to a global layout listener on the button.
     */
    private var impressImmediately = true //立即统计曝光，否则在布局回调中统计

    /**
     * Non-null only after the last bind decided the button is shown, so callers can find the
     * button view without searching a layout that lacks it.
     */
    val visibleShowMoreStepButton: View?
        get() = if (showMoreVisible) findViewById<View>(R.id.btn_show) else null

    private var showMoreVisible = false //是否显示show more steps按钮
    /**
     * Set to true by logShowStepsImpression and never reset here, so a rebind of the same view
     * does not log the impression again.
     */
    var showStepImpressed = false //更多步骤打点防重复

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 逐个渲染答案及其步骤，公式渲染失败时返回 false
     */
    @SuppressLint("InflateParams")
    suspend fun bindView(
        questionId: Long,
        result: MODEL_QUESTION.TagAIResult,
        question: MODEL_QUESTION.Question? = null,
        impressImmediately: Boolean = true
    ): Boolean {
        // Stored before building anything because initGoDetailButton, called at the end of this
        // method, reads it.
        this.impressImmediately = impressImmediately
        var originQuestion = question
        // Rebinding replaces all earlier content instead of appending to it.
        if (childCount > 0) {
            removeAllViews()
        }
        val answerList = ArrayList<MODEL_QUESTION.ResultItem>()
        val answers = result.answers
        // For resType 1 with answers, only the item whose key equals the first answer string is
        // shown; if no key matches, answerList stays empty and the method returns true with no
        // views.
        if (result.resType == 1 && answers != null && answers.isNotEmpty()) {
            val firstAnswer = answers[0]
            val target =
                result.items?.find { resultItem -> resultItem.key == firstAnswer.answer }
            if (target != null) {
                answerList.add(target)
            }
        } else {
            result.items?.let { items -> answerList.addAll(items) }
        }

        if (answerList.isEmpty()) {
            return true
        }

        // resType 3 sets isGeo, which adds the marked image and switches the end item, step icon
        // and step margins below.
        val isGeo = result.resType == 3
        //答案不为空，显示图片布局
        if (isGeo && result.markedImg != null && !result.markedImg!!.uri.isNullOrEmpty()) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.common_answer_drawee_view, null) as SimpleDraweeView
            val hierarchy = view.hierarchy
            val dm = BaseApplication.instance.resources.displayMetrics
            // Corner radius in pixels; at density 3 this is 0.5 + 24 = 24.5.
            val params =
                RoundingParams.fromCornersRadius(
                    0.5f + 8 * dm.density
                )
            hierarchy.roundingParams = params
            loadAnswerImage(result.markedImg!!, view)
            addView(view)
        }

        // forEachIndexed is inline, so each return false below leaves bindView itself, not just
        // this iteration.
        answerList.forEachIndexed { index, resultItem ->
            val properties = resultItem.properties
            // Items with at least one property use the property layout and skip answers and steps
            // entirely.
            val itemView: View = if (!properties.isNullOrEmpty() && properties.size > 0) {
                val view = LayoutInflater.from(context).inflate(R.layout.chat_answer_properties_item, this, false)
                val detailRoot = view.findViewById<RelativeLayout>(R.id.rl_chat_answer_go_detail_root)
                val backView = view.findViewById<ImageView>(R.id.iv_answer_property_more)
                // Only the first property is drawn; the arrow and detail area appear only as a
                // hint that more than one exists.
                if (resultItem.properties!!.size > 1) {
                    backView.visibility = View.VISIBLE
                    detailRoot.visibility = View.VISIBLE
                } else {
                    backView.visibility = View.GONE
                    detailRoot.visibility = View.GONE
                }
                val vTitle = view.findViewById<TextView>(R.id.tv_answer_property_title)
                val property = resultItem.properties!![0]
                vTitle.text = property?.name
                val vTextView = view.findViewById<LaTeXtView>(R.id.tv_answer_property_content)
                // Uses the question id as the second renderLatex argument, as every render call in
                // this method does.
                if (!vTextView.renderLatex(
                        resultItem.properties!![0]?.value,
                        questionId.toString()
                    )
                ) {
                    return false
                }
                val questionAnswerTitle = view.findViewById<TextView>(R.id.tv_answer_question_title)
                val divideTitle = view.findViewById<View>(R.id.view_answer_question_divide)
                bindQuestionNumber(
                    answerList,
                    questionAnswerTitle,
                    divideTitle,
                    resultItem.key,
                    index
                )
                view
            } else {
                val view = LayoutInflater.from(context).inflate(R.layout.chat_answer_setp_nomal_item, this, false)
                var stepLayout: LinearLayout? = null
                try {
                    stepLayout = view.findViewById(R.id.ll_chat_answer_step)
                    val questionAnswerTitle = view.findViewById<TextView>(R.id.tv_answer_question_title)
                    val divideTitle = view.findViewById<View>(R.id.view_answer_question_divide)
                    bindQuestionNumber(
                        answerList,
                        questionAnswerTitle,
                        divideTitle,
                        resultItem.key,
                        index
                    )
                    // For resType 1 all answer strings are joined without a separator, so answers
                    // "A" and "C" show as "AC"; other types show only this item's first answer.
                    val answerStr = if (result.resType == 1) {
                        result.answers?.joinToString("") { it.answer ?: "" }
                    } else {
                        resultItem.answers?.firstOrNull()?.answer
                    }

                    val tvAnswer = view.findViewById<LaTeXtView>(R.id.tv_answer_content)
                    if (!tvAnswer.renderLatex(answerStr, questionId.toString())) {
                        return false
                    }

                    val contentSDV = view.findViewById<SimpleDraweeView>(R.id.sv_answer_content_pic)
                    val firstAnswer = resultItem.answers?.firstOrNull()
                    // Tables take priority over images, and only the first entry is drawn.
                    val answerImages = firstAnswer?.tables ?: firstAnswer?.images
                    val answerImage = answerImages?.firstOrNull()
                    if (answerImage != null) {
                        // originQuestion lives outside the loop, so the placeholder question is
                        // built at most once and reused by later items' previews.
                        if (originQuestion == null) {
                            val newQuestion = MODEL_QUESTION.Question()
                            newQuestion.questionId = questionId
                            newQuestion.statusFormat = MODEL_QUESTION.StatusFormat()
                            newQuestion.statusFormat?.statusType = 6
                            newQuestion.answerType = MODEL_QUESTION.AnswerType.AI_SOLVE.value
                            originQuestion = newQuestion
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("question", originQuestion)
                        bundle.putString("type", "answer")
                        // Tells the preview screen whether the image came from tables ("1") or
                        // images ("0").
                        bundle.putString("is_table", if (firstAnswer?.tables != null) "1" else "0")
                        loadAnswerImage(answerImage, contentSDV, bundle)
                    } else {
                        contentSDV.visibility = View.GONE
                    }

                    // 没有步骤时不添加该答案项
                    val steps = resultItem.steps
                    if (steps.isNullOrEmpty()) {
                        return@forEachIndexed
                    }
                    // 步骤总数超过上限时显示结尾项
                    val endItem = if (steps.map { it.items?.size ?: 0 }.sum() > maxVisibleSteps) {
                        LayoutInflater.from(context).inflate(
                            if (isGeo) R.layout.chat_geo_answer_step_single_end_item
                            else R.layout.chat_answer_setp_single_end_item,
                            null
                        )
                    } else {
                        null
                    }
                    // An empty first step group gives lastIndex -1, so the loop below adds no
                    // rows.
                    val stepItems = steps.firstOrNull()?.items ?: return@forEachIndexed
                    // Caps the rows at maxVisibleSteps: 5 entries give lastIndex 2, while 2
                    // entries give lastIndex 1.
                    val lastIndex =
                        if (stepItems.size >= maxVisibleSteps) maxVisibleSteps - 1 else stepItems.size - 1
                    for (stepIndex in 0..lastIndex) {
                        val answerSingleStepItem =
                            LayoutInflater.from(context).inflate(R.layout.chat_answer_setp_single_item, null)
                        if (isGeo) {
                            answerSingleStepItem.findViewById<ImageView>(R.id.chat_answer_step_icon).visibility =
                                View.VISIBLE
                        }
                        answerSingleStepItem.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val answerLaTeXtView =
                            answerSingleStepItem.findViewById<LaTeXtView>(R.id.ltv_chat_answer_step_single_item_answer)
                        val stepItem = stepItems[stepIndex]
                        // The first row shows the step's input lines joined by newlines; later
                        // rows show its output and its first table or image.
                        if (stepIndex == 0) {
                            if (!answerLaTeXtView.renderLatex(
                                    stepItem.input?.joinToString("\n"),
                                    questionId.toString()
                                )
                            ) {
                                return false
                            }
                        } else {
                            if (!answerLaTeXtView.renderLatex(stepItem.output, questionId.toString())) {
                                return false
                            }
                            val stepImages = stepItem.tables ?: stepItem.images
                            val stepImage = stepImages?.firstOrNull()
                            if (stepImage != null) {
                                loadAnswerImage(
                                    stepImage,
                                    answerSingleStepItem.findViewById(R.id.sv_chat_answer_step_single_item_pic)
                                )
                            }
                        }
                        val nextView =
                            answerSingleStepItem.findViewById<LaTeXtView>(R.id.tv_chat_answer_step_single_item_next)
                        if (!nextView.renderLatex(stepItem.name, questionId.toString())) {
                            return false
                        }
                        val nextLayout =
                            answerSingleStepItem.findViewById<LinearLayout>(R.id.ll_chat_answer_step_single_item_next)
                        // In geo layouts the next area is always hidden and rows get a 16dp bottom
                        // margin instead, except the last row when an end item follows it.
                        // Otherwise the next area shows on every row but the last.
                        nextLayout.visibility = if (isGeo) {
                            if (stepIndex < lastIndex || stepIndex == lastIndex && endItem == null) {
                                val params = answerSingleStepItem.layoutParams as LinearLayout.LayoutParams
                                // At density 3 this is 48 + 0.5, truncated to 48 pixels.
                                params.bottomMargin =
                                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                            }
                            View.GONE
                        } else if (stepIndex != lastIndex) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        stepLayout?.addView(answerSingleStepItem)
                    }
                    if (endItem != null) {
                        stepLayout?.addView(endItem)
                    }
                } catch (ex: Exception) {
                    // Only exceptions are caught here; a failed render still returns false from
                    // bindView. After a caught exception, the partly filled view is still added.
                    val qualifiedName = stepLayout?.javaClass?.kotlin?.qualifiedName
                    logE(ex, "ll_chat_answer_step qualifiedName =  $qualifiedName , value = ${stepLayout?.toString()}")
                }
                view
            }
            // Every block but the last loses its bottom margin, so only the final block keeps the
            // margin from its layout; the safe cast leaves other parameter types untouched.
            if (index < answerList.size - 1) {
                (itemView.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0
            }
            addView(itemView)
        }

        // The button goes after all answer blocks and only when initGoDetailButton returns a view.
        initGoDetailButton(
            result,
            questionId,
            context.resources.getString(R.string.flutter_show_solving_steps)
        )?.let { goDetailView ->
            addView(goDetailView)
        }
        return true
    }

    /**
     * Sizes the drawee to the screen width minus 80dp and loads the image URL. A click opens
     * ImagePreviewActivity with previewExtra and a one-entry imageList.
     */
    fun loadAnswerImage(
        image: Model_Common.Image,
        drawee: SimpleDraweeView,
        previewExtra: Bundle? = null
    ) {
        // A missing dimension is replaced on the passed image itself with 265x120dp in pixels,
        // which keeps the height division below from dividing by zero.
        if (image.width == 0 || image.height == 0) {
            image.width = UIUtils.dip2Px(context, 265f).toInt()
            image.height = UIUtils.dip2Px(context, 120f).toInt()
        }
        val tosMarkedImage = image.toTosImage()
        if (null != tosMarkedImage) {
            val layoutParams = LinearLayout.LayoutParams(
                tosMarkedImage.imageWidth,
                tosMarkedImage.imageHeight
            )
            // 宽度为屏幕宽度减去 80dp，高度按原图比例缩放
            val width = (UIUtils.getScreenWidth(BaseApplication.instance) -
                    UIUtils.dip2Px(BaseApplication.instance, 80f)).toInt()
            // Keeps the aspect ratio with integer division: screen width 1080 at density 3 gives
            // width 840, and a 530x240 image gives height 240*840/530 = 380.
            val height = tosMarkedImage.imageHeight * width / tosMarkedImage.imageWidth
            layoutParams.width = width
            layoutParams.height = height
            drawee.layoutParams = layoutParams
            drawee.setImageURI(tosMarkedImage.getImageUrl())
        }
        // Made visible even when toTosImage returns null and nothing is loaded.
        drawee.visibility = View.VISIBLE
        drawee.setOnClickListener {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            previewExtra?.let {
                intent.putExtras(previewExtra)
            }
            val tosImage = image.toTosImage()
            intent.putStringArrayListExtra(
                "imageList",
                arrayListOf(tosImage?.getImageUrl())
            )
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindQuestionNumber(
        answerList: ArrayList<MODEL_QUESTION.ResultItem>,
        questionAnswerTitle: TextView,
        divideTitle: View,
        key: String?,
        index: Int
    ) {
        // With two or more answers, the first block hides its divider, and each title shows the
        // flutter_question string plus the key, or index + 1 when the key is blank: a blank key at
        // index 1 shows "2".
        if (answerList.size == 1) {
            questionAnswerTitle.visibility = View.GONE //只有一个答案时不显示题号
            divideTitle.visibility = View.GONE
        } else {
            divideTitle.visibility = if (index == 0) View.GONE else View.VISIBLE
            val questionIndex = if (key.isNullOrBlank()) (index + 1).toString() else key
            questionAnswerTitle.text = "${context.resources.getString(R.string.flutter_question)} $questionIndex"
            questionAnswerTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Entries whose value is null are skipped; the event is logged against the hosting activity
     * when the context is a BaseActivity.
     */
    fun logShowStepsImpression(questionId: Long) {
        val mActivity: BaseActivity? = context as? BaseActivity
        val paramsPairs = arrayOf<Pair<String, Any?>>(
            "question_id" to questionId.toString(),
            question_id(questionId)
        )
        val event = TrackEvent.create("show_steps_impression")
        for (pair in paramsPairs) {
            val second = pair.second
            if (second != null) {
                event.params.put(pair.first, second)
            }
        }
        if (mActivity != null) {
            EventLogger.log(mActivity, event)
        } else {
            EventLogger.log(event)
        }
        // Marks the impression so that initGoDetailButton does not log it again for this view.
        showStepImpressed = true
    }

    /**
     * Returns null and clears showMoreVisible when no button is needed; otherwise it builds the
     * button, wires its click and arranges the impression log.
     */
    fun initGoDetailButton(
        aiResult: MODEL_QUESTION.TagAIResult,
        questionId: Long,
        buttonText: String
    ): View? {
        val needShowMore = run {
            //根据 Full Answer状态服务器下发标志显示
            when (aiResult.answers?.firstOrNull()?.showMoreStepsStatue) {
                1 -> return@run true
                2 -> return@run false
            }
            //按条件显示
            when (aiResult.resType) {
                1 -> {
                    // resType 1 needs more than one item.
                    return@run !aiResult.items.isNullOrEmpty() && aiResult.items!!.size > 1
                }

                3 -> {
                    return@run true
                }

                else -> {
                    // Counts first-level step entries plus nested ones across all items and stops
                    // as soon as the total exceeds maxVisibleSteps.
                    var count = 0
                    aiResult.items?.forEach { resultItem ->
                        //flutter 有两个步骤以上显示，正常按照三步计算，三步后 show more steps
                        if (resultItem.properties != null && resultItem.properties!!.size > 2) {
                            return@run true
                        }
                        // 正常步骤逻辑
                        resultItem.steps?.forEach steps@{ step ->
                            count += step.items?.size ?: return@steps
                            if (count > maxVisibleSteps) return@run true
                            step.items?.forEach items@{ stepItem ->
                                count += countSteps(stepItem.step?.items, maxVisibleSteps + 1 - count)
                                if (count > maxVisibleSteps) return@run true
                            }
                        }
                    }
                    return@run false
                }
            }
        }
        if (!needShowMore) {
            showMoreVisible = false
            return null
        }
        showMoreVisible = true
        val goDetail = LayoutInflater.from(context).inflate(R.layout.chat_answer_go_detail_button, null)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        goDetail.layoutParams = layoutParams
        var btnShow = goDetail.findViewById<TextView>(R.id.btn_show)
        btnShow.text = buttonText
        // Does nothing unless the context is a BaseActivity. Without a detail URL it opens
        // SolutionPopupFragment; with one it adds the client language as client_lang and opens the
        // URL in the halfWebview route. It logs show_steps_click in both cases.
        btnShow.clickWithTrigger {
            if (context is BaseActivity) {
                val url: String? = if (aiResult.answers.isNullOrEmpty()) null else aiResult.answers!![0].detailPageURL
                if (TextUtils.isEmpty(url)) {
                    val ppopupFragment = SolutionPopupFragment.newInstance(questionId, "-1")
                    ppopupFragment.show((context as BaseActivity).supportFragmentManager, "solution")
                } else {
                    val uri = Uri.parse(url).buildUpon()
                    uri.appendQueryParameter(
                        "client_lang",
                        ClaymoreServiceLoader.loadFirst(
                            IFlutterService::class.java
                        ).getLanguageTag()
                    )
                    val route = buildRoute(BaseApplication.instance, "pribelor://halfWebview")
                    route.intent.putExtra("url", uri.build().toString())
                    route.intent.putExtra("question_id", questionId)
                    route.open()
                }
                val mActivity: BaseActivity? = context as BaseActivity
                val paramsPairs = arrayOf<Pair<String, Any?>>(
                    "question_id" to questionId,
                    question_id(questionId)
                )
                val event = TrackEvent.create("show_steps_click")
                for (pair in paramsPairs) {
                    val second = pair.second
                    if (second != null) {
                        event.params.put(pair.first, second)
                    }
                }
                if (mActivity != null) {
                    EventLogger.log(mActivity, event)
                } else {
                    EventLogger.log(event)
                }
            }
        }
        // Runs on every bind that shows the button until an impression has been logged.
        if (!showStepImpressed) {
            if (impressImmediately) { //直接统计
                logShowStepsImpression(questionId)
            } else {
                // The listener receives this view and the button, so logging waits until the
                // button is laid out.
                val listener = ShowStepsImpressionListener(this, btnShow, questionId)
                btnShow.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
        return goDetail
    }

    /**
     * Counts nested step entries depth-first but stops once remainCount is reached, so the result
     * can be larger than remainCount and is not a full count.
     */
    fun countSteps(
        steps: List<MODEL_QUESTION.StepItem>?,
        remainCount: Int
    ): Int {
        if (steps.isNullOrEmpty()) return 0
        // A list at least as long as the budget returns its own size without recursing: 3 entries
        // with budget 2 return 3.
        if (remainCount <= steps.size) {
            return steps.size
        }
        var count = steps.size
        for (stepItem in steps) {
            // Each child gets the budget minus what is already counted: budget 4 with 2 entries,
            // the first having 1 nested entry, gives 2 + 1 = 3, so the loop continues to the
            // second entry.
            count += countSteps(stepItem.step?.items, remainCount - count)
            if (remainCount <= count) break
        }
        return count
    }
}
