/*
 * Shows a bottom sheet that waits for the view model's loadedFinalData flag and then reveals its
 * content sections as child fragments, chosen from fields of solvingMeta. setTestRepo must run
 * before onCreate, because onCreate builds the view model from that repository through the private
 * factory; without it viewModel stays null and every viewModel?. call does nothing. onViewCreated
 * registers two web bridge handlers, which onDestroyView removes. It also logs enter, exit and
 * show_content stability events, starts loadData and collects the uiState and uiEvent flows.
 * Loading ends when the flag turns true or when a configured timeout fires, and both paths go
 * through showContent to showSections.
 */
package com.pribelor.business.ppl.copilot

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.copilot.expertservice.AskTutorFragment
import com.pribelor.business.ppl.copilot.expertservice.TutorAnswerFragment
import com.pribelor.business.ppl.copilot.guessask.GuessAskFragment
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointsFragment
import com.pribelor.business.ppl.copilot.mvi.datalayer.CopilotRepository
import com.pribelor.business.ppl.copilot.mvi.uilayer.contract.CopilotUiEvent
import com.pribelor.business.ppl.copilot.mvi.uilayer.contract.CopilotUiIntent
import com.pribelor.business.ppl.copilot.mvi.uilayer.contract.CopilotUiState
import com.pribelor.business.ppl.copilot.mvi.uilayer.viewmodel.CopilotDialogViewModel
import com.pribelor.business.ppl.copilot.mvi.uilayer.viewmodel.DefaultCopilotDialogViewModel
import com.pribelor.business.ppl.copilot.otheranswers.OtherAnswersFragment
import com.pribelor.business.ppl.settings.PplLocalSettings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import common.feed.adapter.MultiPicUploadingAdapter
import common.json.JsonUtils
import common.ktx.asyncRunCatching
import common.ktx.gone
import common.ktx.setWidth
import common.ktx.toTrackValue
import common.ktx.visible
import logging.Logger
import common.question.hasKnowledgePoints
import common.service.purchase.PurchaseTicketHandler
import common.service.web.DefaultWebBusinessHandler
import common.settings.SettingsManager
import common.track.EventLogger
import common.track.EventTracker
import common.ui.DisplayUtils
import common.ui.decoration.TabDividerDecoration
import common.ui.exposure.ViewImpressionHelper
import common.ui.resource.getResColor
import common.ui.resource.inflateLayout
import common.view.setDebouncedClickListener
import kotlinx.android.synthetic.main.dialog_copilot.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

internal abstract class CopilotDialog<VM : CopilotDialogViewModel<*>, REPO : CopilotRepository> :
  DefaultGActionSheet(true) {
  companion object {
    /**
     * Compared with askTutorType in showSections; only an equal value shows the tutor sections.
     */
    const val DEFAULT_VALUE = 0
  }

  /**
   * Holds the loading-timeout job so that a later true from loadedFinalData can cancel it before
   * it fires.
   */
  private var loadingJob: Job? = null
  /**
   * Set only by setTestRepo; onCreate and showGuessAsk read it, and both skip their repository
   * work while it is null.
   */
  private var repository: REPO? = null
  internal val viewModel: VM? get() = _viewModel
  private var _viewModel: VM? = null
  /**
   * Set in onViewCreated; showContent subtracts it from the current time. For example, set at 1000
   * and shown at 1800 logs a duration of 800.
   */
  private var startTime: Long = 0

  /**
   * Registered under "purchase_ticket_success" in onViewCreated and removed in onDestroyView.
   */
  private val purchaseHandler = object : PurchaseTicketHandler {
    override fun currentPage(): String? {
      return (this@CopilotDialog.activity as? BaseActivity)?.getPageName()
    }

    override fun handlePurchaseSuccess(type: PurchaseTicketSuccessType, value: Int?, id: Long?) {
      Logger.d("CopilotDialog", "handlePurchaseSuccess, type: $type")
      val activity = this@CopilotDialog.activity as? BaseActivity ?: return
      // Returns without action when the host is not a BaseActivity or the view model was never
      // built.
      val mod = viewModel ?: return
      // 只处理这两种购买结果
      val isCoin = when (type.ordinal) {
        3 -> true
        5 -> false
        else -> return
      }
      mod.onPurchaseTicketSuccess(activity, isCoin, "ask_tutor")
    }
  }

  /**
   * Reads "recordId" from the bridge params when params is a map and the value is a String, and
   * passes null otherwise. It always returns false.
   */
  private val askTutorHandler = DefaultWebBusinessHandler { target, handlerName, businessName, params, listener ->
    Logger.d("CopilotDialog", "copilot webH5 bridge, ask_tutor_submited: $params")
    viewModel?.setRecordId((params as? Map<String, Any>)?.get("recordId") as? String)
    false
  }
  /**
   * Filled by loadGuideQuestions and attached to copilotRecommendWords only when there is at least
   * one guide question.
   */
  private val recommendAdapter = MultiPicUploadingAdapter()

  /**
   * Every shown branch both makes its container visible and adds a new fragment to it through
   * childFragmentManager. Each impression event is logged once, when its container first resumes.
   */
  open fun showSections() {
    // 老师解答+问答入口
    val isShowAskTutor = viewModel?.solvingMeta?.question?.value?.askConf?.askTutorType == DEFAULT_VALUE
    if (isShowAskTutor) {
      // A tutor answer card replaces the ask-tutor entry; the two containers are never visible
      // together.
      if (viewModel?.solvingMeta?.solvingData?.hasTutorAnswers == true) {
        tutorAnswersContainer.visible()
        askTutorContainer.gone()
        childFragmentManager.beginTransaction()
          .add(R.id.tutorAnswersContainer, TutorAnswerFragment(), null)
          .commit()
        ViewImpressionHelper(lifecycle, true).runOnceOnResumed(tutorAnswersContainer) {
          // 自定义埋点
          EventTracker.xLogD(
            requireActivity() as? BaseActivity,
            eventName = "copilot_modules",
            params = mapOf(
              "sub_item_type" to "tutor_solving_card",
              "ocr_subject" to viewModel?.ocrSubject,
              "question_id" to viewModel?.questionId,
              "solving_finish" to viewModel?.solvingMeta?.solvingData?.isSolvingFinished?.toTrackValue(),
              "tutor_num" to viewModel?.solvingMeta?.solvingData?.tutorNum
            )
          )
        }
      } else {
        tutorAnswersContainer.gone()
        askTutorContainer.visible()
        childFragmentManager.beginTransaction()
          .add(R.id.askTutorContainer, AskTutorFragment(), null)
          .commit()
        ViewImpressionHelper(lifecycle, true).runOnceOnResumed(askTutorContainer) {
          // 自定义埋点
          EventTracker.xLogD(
            requireActivity() as? BaseActivity,
            eventName = "copilot_modules",
            params = mapOf(
              "sub_item_type" to "tutor_entrance",
              "ocr_subject" to viewModel?.ocrSubject,
              "question_id" to viewModel?.questionId
            )
          )
        }
      }
    } else {
      tutorAnswersContainer.gone()
      askTutorContainer.gone()
    }

    // 其他解题思路
    val isShowOtherAnswers = viewModel?.solvingMeta?.solvingData?.hasOtherAnswers == true
    if (isShowOtherAnswers) {
      otherAnswersContainer.visible()
      childFragmentManager.beginTransaction()
        .add(R.id.otherAnswersContainer, OtherAnswersFragment(), null)
        .commit()
      ViewImpressionHelper(lifecycle, true).runOnceOnResumed(otherAnswersContainer) {
        // 自定义埋点
        EventTracker.xLogD(
          requireActivity() as? BaseActivity,
          eventName = "copilot_modules",
          params = mapOf(
            "sub_item_type" to "solving_method",
            "ocr_subject" to viewModel?.ocrSubject,
            "question_id" to viewModel?.questionId
          )
        )
      }
    } else {
      otherAnswersContainer.gone()
    }

    // 知识点
    val isShowKnowledgePoints = viewModel?.let { it.solvingMeta.question.value.hasKnowledgePoints() } == true
    if (isShowKnowledgePoints) {
      sparkContainer.visible()
      childFragmentManager.beginTransaction()
        .add(R.id.sparkContainer, KnowledgePointsFragment(), null)
        .commit()
    } else {
      sparkContainer.gone()
    }

    // 猜你想问：有其他模块时按配置展示，没有其他模块时直接展示
    val guess = if (isShowAskTutor || isShowOtherAnswers || isShowKnowledgePoints) {
      viewModel?.solvingMeta?.solvingData?.canGuessAsk == true
    } else {
      true
    }
    showGuessAsk(guess)
  }

  open fun observeUiState() {
    // launchWhenStarted suspends collection while the view is below STARTED, and the view
    // lifecycle scope cancels it when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel?.uiState?.collect {
        renderUiState(it)
      }
    }
  }

  // 目前不根据 UI 状态刷新界面
  fun renderUiState(uiState: CopilotUiState) {
  }

  /**
   * Only Forward events are acted on, and they are handed back to the view model; all other events
   * are ignored.
   */
  open fun handleUiEvent(event: CopilotUiEvent) {
    when (event) {
      is CopilotUiEvent.Forward -> viewModel?.handleForwardEvent(event.value)
      else -> {}
    }
  }

  open fun loadGuideQuestions() {
    // A null result from parsing the stored chat config leaves list null, which takes the hide
    // branch below.
    val config = JsonUtils.fromJson(PplLocalSettings.pplChatConfig, PplChatConfig::class.java)
    val list = config?.guideQuestions?.map { question ->
      CopilotRecommendViewItem(question) {
        viewModel?.processIntent(CopilotUiIntent.ClickRecommendQuestion(question))
      }
    }
    if (!list.isNullOrEmpty()) {
      recommendAdapter.setDataList(list, UpdateDataMode.PartUpdate)
      copilotRecommendWords?.let { view ->
        with(view) {
          // The recommendations scroll horizontally in one row.
          layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
          val divider = TabDividerDecoration(context, 0, 16f, 8f, 8f, 16f, 0)
          addItemDecoration(divider)
          adapter = recommendAdapter
          view.visible()
        }
      }
    } else {
      copilotRecommendWords?.gone()
    }
  }

  @Suppress("UNCHECKED_CAST")
  open fun initViewModel(repo: REPO) {
    val factory = ViewModelFactory(repo)
    _viewModel = ViewModelProvider(viewModelStore, factory)[DefaultCopilotDialogViewModel::class.java] as? VM
  }

  @SuppressLint("CommitTransaction")
  fun showGuessAsk(isTutorShowed: Boolean) {
    if (isTutorShowed) {
      copilotIcon.setWidth(DisplayUtils.dp2px(BaseApplication.getApp(), 54).toInt())
      guessAskContainer.visible()
      val fragment = GuessAskFragment<REPO>().also {
        repository?.let { repo ->
          it.setTestRepo(repo)
        }
      }
      childFragmentManager.beginTransaction()
        .add(R.id.guessAskContainer, fragment, null)
        .commit()
      ViewImpressionHelper(lifecycle, true).runOnceOnResumed(guessAskContainer) {
        // 自定义埋点
        EventTracker.xLogD(
          requireActivity() as? BaseActivity,
          eventName = "copilot_modules",
          params = mapOf(
            "sub_item_type" to "recommend_dialogue",
            "question_id" to viewModel?.questionId
          )
        )
      }
    } else {
      copilotIcon.setWidth(DisplayUtils.dp2px(BaseApplication.getApp(), 40).toInt())
      guessAskContainer.gone()
    }
  }

  override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
    // The !! throws if inflation returns null. The single view is returned with null layout
    // params.
    val view = R.layout.dialog_copilot.inflateLayout()!!
    return listOf(Pair(view, null))
  }

  /**
   * Logs the exit event with the loaded flag's value at dismiss time, which is null when there is
   * no view model.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val status = viewModel?.loadedFinalData?.value?.toTrackValue()
    val params = LogParams()
    params.put("scene", "copilot")
    params.put("type", "exit")
    params.put("status", status)
    EventLogger.log("dev_feature_stability", params)
  }

  @SuppressLint("CommitTransaction")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The order matters: the loadedFinalData observer and the flow collectors are attached before
    // loadData, so they are in place when the load begins.
    super.onViewCreated(view, savedInstanceState)
    setSheetBackgroundColor(getResColor(R.color.copilot_page_bg))
    ivClose.setDebouncedClickListener {
      VibratorUtils.vibrate()
      dismiss()
    }
    startTime = System.currentTimeMillis()
    setSheetHeight(false)
    WebDelegate.INSTANCE.apply {
      // These registrations pair with the removals in onDestroyView.
      addBusinessHandler("purchase_ticket_success", purchaseHandler)
      addBusinessHandler("ask_tutor_submited", askTutorHandler)
    }
    bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        Logger.d("CopilotDialog", "onStateChanged, newState: $newState")
        // Vibrates each time the sheet enters STATE_SETTLING after a drag or fling.
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
          VibratorUtils.vibrate()
        }
      }
    })
    // Logs the module-level event with no sub_item_type; the free_dialogue event below tags the
    // chat button.
    EventTracker.xLogD(
      requireActivity() as? BaseActivity,
      eventName = "copilot_modules",
      params = mapOf("question_id" to viewModel?.questionId)
    )
    val enterStatus = viewModel?.loadedFinalData?.value?.toTrackValue()
    val enterParams = LogParams()
    enterParams.put("scene", "copilot")
    enterParams.put("type", "enter")
    enterParams.put("status", enterStatus)
    EventLogger.log("dev_feature_stability", enterParams)
    loadGuideQuestions()
    btnCopilotChat.setDebouncedClickListener {
      viewModel?.processIntent(CopilotUiIntent.EnterObleLia)
    }
    EventTracker.xLogD(
      requireActivity() as? BaseActivity,
      eventName = "copilot_modules",
      params = mapOf(
        "sub_item_type" to "free_dialogue",
        "question_id" to viewModel?.questionId
      )
    )
    // 数据监听
    viewModel?.loadedFinalData?.observe(viewLifecycleOwner, Observer {
      Logger.d("CopilotDialog", "loadedFinalData: $it")
      // True cancels any pending timeout and shows the content. False swaps in the loading view
      // and schedules the timeout.
      if (it) {
        loadingJob?.cancel()
        showContent()
      } else {
        copilotContainer.gone()
        copilotLoading.visible()
        // The delay comes from copilotLoadingTimeout in the solving settings.
        loadingJob = lifecycleScope.asyncRunCatching(
          delay = SettingsManager.obtain(IAppSettings::class.java).solvingSettings().copilotLoadingTimeout
        ) {
          // 加载超时，直接展示已有内容
          Logger.d("CopilotDialog", "loading time out")
          // Removing the observers makes a late true from loadedFinalData unable to call
          // showContent a second time after the timeout has shown it.
          viewModel?.loadedFinalData?.removeObservers(viewLifecycleOwner)
          showContent()
        }
        loadingJob?.start()
      }
    })
    observeUiState()
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel?.uiEvent?.collect {
        Logger.d("CopilotDialog", "[collect UIEvent] $it")
        handleUiEvent(it)
      }
    }
    // Starts the load now that the observers and collectors are attached.
    viewModel?.loadData(null, true, false, true)
    copilotScrollView.viewTreeObserver.addOnScrollChangedListener {
      Logger.d("CopilotDialog", "onScrollChanged, scrollY: ${copilotScrollView?.scrollY}")
    }
  }

  fun showContent() {
    // Measures the time from onViewCreated until the content is shown, whether by data or by
    // timeout.
    val duration = System.currentTimeMillis() - startTime
    val params = LogParams()
    params.put("scene", "copilot")
    params.put("type", "show_content")
    params.put("duration", duration)
    EventLogger.log("dev_feature_stability", params)
    copilotContainer.visible()
    copilotLoading.gone()
    // 设置其他 View 的显示
    showSections()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before onViewCreated. Without a repository from setTestRepo, no view model is created
    // and the later viewModel?. calls do nothing.
    repository?.let {
      Logger.d("CopilotDialog", "call onCreate, repo: $it")
      initViewModel(it)
    }
  }

  override fun getTheme(): Int {
    return R.style.bottom_sheet_dialog_theme
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // Back is consumed only on ACTION_UP and dismisses the sheet; ACTION_DOWN and all other keys
      // return false and pass on.
      setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
          super@CopilotDialog.dismiss()
          true
        } else {
          false
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unregisters the two handlers added in onViewCreated, so the bridge no longer holds this
    // dialog after its view is gone.
    WebDelegate.INSTANCE.apply {
      removeBusinessHandler("ask_tutor_submited", askTutorHandler)
      removeBusinessHandler("purchase_ticket_success", purchaseHandler)
    }
  }

  /**
   * Must be called before onCreate for the view model to be built.
   */
  open fun setTestRepo(testRepo: REPO) {
    Logger.d("CopilotDialog", "call setReop...")
    repository = testRepo
  }

  private class ViewModelFactory(private val repository: CopilotRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      val dependency = CopilotDialogViewModel.Dependency(repository)
      return DefaultCopilotDialogViewModel(dependency) as T
    }
  }
}
