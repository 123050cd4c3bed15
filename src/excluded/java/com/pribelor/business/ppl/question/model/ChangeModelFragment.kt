/*
 * Shows a selector for solving models on a question page: a collapsed header with a stack of
 * overlapping model icons, which unfolds into a horizontal list of model tabs. Both views are
 * built from the models list, and updateList pushes selectedIndex and a clickable flag into the
 * adapter each time currentAnswerDoneData emits or a switch is accepted. Tapping a tab either
 * switches to a solution already held in questionLiveData or, when that model has none, stores a
 * pendingAction and hands it to changeModelPreCheck. The purchase handler registered with
 * WebDelegate runs that action when a purchase succeeds for the same question. The view fades in
 * on the first question result.
 */
package com.pribelor.business.ppl.question.model

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.welsato.h.question.proto.PB_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.BaseActivity
import common.android.proto.model.question.ext.util.getSolution
import common.android.proto.model.question.ext.util.toImageRequest
import common.android.proto.model.question.ext.util.toImageSource
import common.android.ui.util.DimenUtils
import common.base.core.infra.image.loader.ImageLoader
import common.base.core.infra.res.util.ResourceUtils
import logging.Logger
import common.base.core.recycler.TabDividerDecoration
import common.base.core.web.handler.BusinessHandler
import common.base.core.widget.toast.ToastHelper
import common.base.ui.BaseFragment
import common.kit.view.ext.findParentFragment
import common.kit.view.ext.gone
import common.kit.view.ext.visible
import common.kit.view.ext.visibleOrGone
import common.list.base.adapter.core.MultiPicUploadingAdapter
import common.monitor.event.track.EventTracker
import common.solve.app.core.SolveModelConfig
import common.solve.app.core.selection.SolutionForSelect
import common.solve.app.core.selection.listener.OnModelTabClickListener
import kotlinx.android.synthetic.main.fragment_change_model.*
import ui.click.setOnSingleClickListener

class ChangeModelFragment : BaseFragment() {

    private var rootView: View? = null

    /**
     * Uses the enclosing QuestionFragment as owner when one is found among the parents, so tab
     * switches act on the same QuestionViewModel that screen uses; otherwise the view model
     * belongs to this fragment alone.
     */
    val solvingViewModel: QuestionViewModel by viewModels(
        ownerProducer = { findParentFragment(QuestionFragment::class) ?: this }
    )

    private val modelAdapter = MultiPicUploadingAdapter()
    /**
     * Read once when the fragment is constructed; its order defines the indices held in
     * selectedIndex and the tab order, while the icon stack draws it reversed.
     */
    private val models = SolveModelConfig.getSolveModels()
    /**
     * Index into models of the highlighted tab; it starts at the first model and changes only when
     * a switch is accepted or pendingAction runs.
     */
    private var selectedIndex = 0
    /**
     * Flipped at the end of every header tap, after the animators have been started from its old
     * value.
     */
    private var expanded = false
    /**
     * Keeps the fade-in to the first question result, even if resultLiveData emits again.
     */
    private var hasShown = false

    /**
     * Registered in onViewCreated and removed in onDestroyView under the same key, so purchase
     * callbacks reach this fragment only while its view exists.
     */
    private val businessHandler = object : BusinessHandler {
        override fun getPageName(): String? {
            return (activity as? BaseActivity)?.getPageName()
        }

        override fun onPurchaseSuccess(type: PurchaseTicketSuccessType, subId: Int?, qId: Long?) {
            Logger.d("ChangeModelFragment", "handlePurchaseSuccess, type: $type")
            solvingViewModel.addDebugInfo("changeModel businessHandler, type: $type, qId: $qId")
            // Only a custom-solve purchase for the question on screen runs the deferred switch;
            // the action is cleared afterwards, so a repeated callback cannot apply it twice.
            if (qId == solvingViewModel.questionId) {
                when (type) {
                    PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE -> {
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Deferred tab switch, set when the chosen model has no solution yet; each later unresolved
     * tap replaces it.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun fragmentLayoutId(): Int = R.layout.fragment_change_model

    override fun onDestroyView() {
        super.onDestroyView()
        WebDelegate.removeBusinessHandler("purchase_ticket_success", businessHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WebDelegate.addBusinessHandler("purchase_ticket_success", businessHandler)
        rootView = view.findViewById<GradientConstraintLayout>(R.id.rootView)
        // Starts fully transparent; show fades it in once the first question result arrives.
        rootView?.alpha = 0f

        // Stacked icons: each one shifted 15dp further from the end than the previous
        models.reversed().forEachIndexed { index: Int, model: PB_QUESTION.SolveModel ->
            val sdwModelItem = SimpleDraweeView(context)
            // With three models, reversing gives index 0 to the last model (margin 0) and index 2
            // to the first (margin 30dp); at 20dp wide and 15dp apart, neighbouring icons overlap
            // by 5dp.
            sdwModelItem.layoutParams = ConstraintLayout.LayoutParams(
                DimenUtils.dp2px(
                    BaseApplication.getInstance(),
                    20.0f
                ).toInt(), DimenUtils.dp2px(BaseApplication.getInstance(), 20.0f).toInt()
            ).apply {
                i = 0
                l = 0
                v = 0
                setMarginEnd(DimenUtils.dp2px(BaseApplication.getInstance(), 15.0f).toInt() * index)
            }

            val gDraweeHorizon = sdwModelItem.hierarchy
            val roundingParams = RoundingParams()
            roundingParams.b = true
            roundingParams.e(
                ResourceUtils.getColor(R.color.ui_standard_color_grey_line),
                DimenUtils.dp2px(BaseApplication.getInstance(), 1.0f).toInt()
            )
            gDraweeHorizon.setRoundingParams(roundingParams)
            // An icon without a usable image source is still added to the stack, only without an
            // image.
            model.modelIcon?.toImageSource()?.toImageRequest()?.let { icon ->
                ImageLoader.load(sdwModelItem, icon)
            }
            view.findViewById<ConstraintLayout>(R.id.modelIconList).addView(sdwModelItem)
        }

        // The first rows mark index 0 as selected and are all clickable until
        // currentAnswerDoneData emits.
        modelAdapter.updateData(models.mapIndexed { index: Int, solveModel: PB_QUESTION.SolveModel ->
            ChangeModelViewItem(solveModel, index == selectedIndex, true, modelTabClickListener)
        }, UpdateDataMode.PartUpdate)

        modelList?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(TabDividerDecoration(context, 0, 14f, 8f, 8f, 14f, 0))
            this.adapter = modelAdapter
        }

        // The list starts transparent and gone; the first header tap makes it visible and fades it
        // in.
        modelList.alpha = 0f
        modelList.gone()
        modelListTitle.setOnSingleClickListener {
            VibratorUtils.vibrate()
            // Only unfolding is tracked; folding logs no event.
            if (!expanded) {
                EventTracker.onClickEvent(
                    activity = requireActivity() as? BaseActivity,
                    buttonType = "unfold",
                    position = "model_selecting_entrance",
                    extras = solvingViewModel.trackParams()
                )
            }
            // Every animator below reads willExpand, the state being entered, so its start and end
            // values swap between unfold and fold.
            val willExpand = !expanded
            // The arrow turns from -180 to 0 degrees on unfold and back on fold, over 500ms, which
            // is longer than the 150ms fades and height change.
            ObjectAnimator.ofFloat(
                ivExpand,
                View.ROTATION,
                if (willExpand) -180f else 0f,
                if (willExpand) 0f else -180f
            ).apply {
                duration = 500
                interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)
            }.start()
            // The icon stack fades out while the list fades in, and the reverse happens on fold,
            // so only one of them is visible once the 150ms pass.
            ObjectAnimator.ofFloat(
                modelIconList,
                View.ALPHA,
                if (willExpand) 1f else 0f,
                if (willExpand) 0f else 1f
            ).apply {
                duration = 150
                interpolator = LinearInterpolator()
            }.start()
            // Animates the root height between 60dp and 104dp in pixels; each frame sets height
            // and reassigns layoutParams so that the new height is laid out again.
            ValueAnimator.ofInt(
                DimenUtils.dp2px(BaseApplication.getInstance(), if (willExpand) 60f else 104f).toInt(),
                if (willExpand) DimenUtils.dp2px(BaseApplication.getInstance(), 104f).toInt() else DimenUtils.dp2px(
                    BaseApplication.getInstance(),
                    60f
                ).toInt()
            ).apply {
                duration = 150
                interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
            }.run {
                addUpdateListener {
                    (it.animatedValue as? Int)?.let { newValue ->
                        rootView?.layoutParams = rootView?.layoutParams?.apply {
                            height = newValue
                        }
                    }
                }
                start()
            }
            // Called in both directions, so after a fold the list stays visible but at alpha 0.
            modelList.visible()
            ObjectAnimator.ofFloat(
                modelList,
                View.ALPHA,
                if (willExpand) 0f else 1f,
                if (willExpand) 1f else 0f
            ).apply {
                duration = 150
                interpolator = LinearInterpolator()
            }.start()

            expanded = !expanded
        }

        // Any question result triggers the single show call, with the loading indicator on.
        solvingViewModel.questionRequester.resultLiveData.observe(viewLifecycleOwner) {
            if (!hasShown) {
                hasShown = true
                show(true)
            }
        }
        // Each emission refreshes the tabs; a null or false value makes every tab unclickable, so
        // the click listener shows a toast instead of switching.
        solvingViewModel.currentAnswerDoneData
            .observe(viewLifecycleOwner) { done ->
                updateList(done == true)
            }
    }

    /**
     * Logs every tap first, then ignores taps on the current or an unknown model, refuses switches
     * while the answer is not done, and otherwise picks a solution to show for the tapped model.
     */
    private val modelTabClickListener = object : OnModelTabClickListener {
        override fun onClick(modelKey: String, clickable: Boolean) {
            val params = solvingViewModel.trackParams()
            (params as HashMap<String, Any?>)["target_model_type"] = modelKey
            EventTracker.onClickEvent(
                activity = requireActivity() as? BaseActivity,
                buttonType = "switching_model",
                position = "model_selecting_entrance",
                extras = params
            )
            val index = models.indexOfFirst { it.modelKey == modelKey }
            // indexOfFirst gives -1 for a key not in models, so unknown keys and taps on the
            // selected tab stop after the event above.
            if (index >= 0 && index != selectedIndex) {
                VibratorUtils.vibrate()
                // clickable comes from the view item that updateList built, and it is false while
                // currentAnswerDoneData is not true.
                if (!clickable) {
                    ToastHelper.create().show(
                        ResourceUtils.getString(R.string.toast_answer_is_generating)
                    )
                    return
                }
                // For this model the selection moves at once and an existing solution is chosen;
                // for the other models a request may be needed first.
                if (modelKey == "gauth_ai") {
                    selectedIndex = index
                    updateList(true)
                    // 1、取上次记住的答案，没有的话选最新添加的
                    val preferredSolution = solvingViewModel.questionLiveData.value?.solutions?.find { o ->
                        o.solutionID == solvingViewModel.preferredSolution?.first
                    }
                    // Prefers the remembered answer of the remembered solution, then that
                    // solution's last answer, then 0L.
                    val nextSelect = if (preferredSolution != null) {
                        val preferredAnswer = preferredSolution.answerExts?.find { o ->
                            o.answerID == solvingViewModel.preferredSolution?.second
                        }
                        SolutionForSelect(
                            preferredSolution,
                            preferredAnswer?.answerID ?: preferredSolution.answerExts?.lastOrNull()?.answerID ?: 0L
                        )
                    } else {
                        // With no remembered solution, takes the first solution whose solutionType
                        // is 6, 1 or 2, together with its last answer ID or 0L; for example,
                        // solutions of types 3, 2 and 6 give the type 2 one.
                        solvingViewModel.questionLiveData.value?.solutions?.first { o ->
                            o.solutionType == 6
                                || o.solutionType == 1
                                || o.solutionType == 2
                        }?.let { nextSolution ->
                            SolutionForSelect(
                                nextSolution,
                                nextSolution.answerExts?.lastOrNull()?.answerID ?: 0L
                            )
                        }
                    }

                    // nextSelect is null only when questionLiveData has no value or no solution
                    // list, and then the current answer stays.
                    if (nextSelect != null) {
                        solvingViewModel.changeAnswer(nextSelect)
                    }
                } else {
                    // 1、如果一条都没返回，这时候点chips，取缓存无就去请求
                    val targetSolution = solvingViewModel.questionLiveData.value?.getSolution(modelKey)
                    // A solution already held for the key is shown at once, starting at its first
                    // answer ID, or at 0L when it has no answers.
                    if (targetSolution != null) {
                        Logger.d("ChangeModelFragment", "已获取该模型的solution，直接change_solution")
                        selectedIndex = index
                        updateList(true)
                        solvingViewModel.changeAnswer(
                            SolutionForSelect(
                                targetSolution,
                                targetSolution.answerExts?.getOrNull(0)?.answerID ?: 0L
                            )
                        )
                    } else {
                        // Without a solution the selection change is deferred and given to
                        // changeModelPreCheck, and it is also kept for the purchase handler; when
                        // it runs, the tabs are left unclickable until the new answer is done.
                        pendingAction = {
                            selectedIndex = index
                            updateList(false)
                        }

                        pendingAction?.let {
                            solvingViewModel.changeModelPreCheck(
                                it,
                                activity as BaseActivity,
                                parentFragmentManager
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades the root view in over 400ms and sets the loading indicator; after the fade ends, every
     * selectedAnswer value, including one already held, hides the indicator, so loading stays
     * visible at least until the fade finishes.
     */
    fun show(withLoading: Boolean) {
        Logger.d(
            "ChangeModelFragment",
            "call show, withLoading: $withLoading"
        )
        ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f, 1f).apply {
            duration = 400
            interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The fade can end after the view is destroyed, and reading viewLifecycleOwner
                    // then would throw.
                    if (view == null) return
                    solvingViewModel.selectedAnswer
                        .observe(viewLifecycleOwner) {
                            modelLoading?.visibleOrGone(false)
                        }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.start()
        // Runs right after the fade starts, so the indicator is shown during the fade when
        // withLoading is true.
        modelLoading.visibleOrGone(withLoading)
    }

    /**
     * Rebuilds every tab item with the current selectedIndex and the given clickable flag, and
     * first moves the list when selectedIndex lies outside firstVisible to lastVisible.
     */
    fun updateList(clickable: Boolean) {
        modelList?.apply {
            val manager = layoutManager
            if (manager is LinearLayoutManager) {
                val firstVisible = manager.r1()
                val lastVisible = manager.w1()
                // For example, with firstVisible 0 and lastVisible 2, selecting index 4 makes the
                // t0 and O1 calls with 4, while index 1 leaves the list where it is.
                if (selectedIndex < firstVisible || selectedIndex > lastVisible) {
                    t0(selectedIndex)
                    manager.O1(selectedIndex, 0)
                }
            }
        }

        modelAdapter.updateData(
            models.mapIndexed { index, model ->
                Logger.d("ChangeModelFragment", "updateList, index: $index, slectedIndex: $selectedIndex, clickable: $clickable")
                ChangeModelViewItem(model, index == selectedIndex, clickable, modelTabClickListener)
            },
            UpdateDataMode.LoadMoreAndSomeChange
        )
        // notifyDataSetChanged makes every row rebind with the new selection and clickable state,
        // whatever updateData already dispatched.
        modelAdapter.notifyDataSetChanged()
    }
}
