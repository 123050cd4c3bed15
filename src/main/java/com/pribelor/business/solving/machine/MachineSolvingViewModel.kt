/*
 * Holds the state of the machine-solving page. A question arrives either through questionLoader or
 * through a bookmark RPC that posts to questionLiveData, and each posted question runs
 * questionObserver. That observer derives solutionsLiveData and solutionInfo, may append the mock
 * agent solution, and feeds tutorServiceRunning. askOnlineVisibleLiveData and
 * sparkVideoVisibleLiveData are mediators: each of their sources recomputes from the current
 * values of the others, with defaults for missing ones. The forever-observers registered in init
 * are removed in onCleared, which also stops the loader and resets the spark video preloader.
 * tracker must be assigned before onCleared runs.
 */
package com.pribelor.business.solving.machine

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.rpc.RpcException
import com.pribelor.business.solving.data.mockAgentSolution
import com.pribelor.business.solving.machine.sparkvideo.sparkVideoPreLoader
import com.pribelor.business.solving.machine.viewmodel.SolutionSortHelper
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.common.utility.extension.updateValue
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.isPlusMember
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.RateManager
import logging.AppLogger
import api.response.ResponseChecker as ResponseUtils
import infra.base.common.widget.toast.AppToast as ToastUtils

class MachineSolvingViewModel : ViewModel() {

    class SseReporter

    class StopRecordTask

    lateinit var tracker: MachineSolvingTracker

    /**
     * Stays null until updateAskOnlineVisible sets it. When the page comes from crop, it is
     * recomputed whenever content is hidden. Otherwise it is set only once, on the first
     * visible-branch call.
     */
    var localAskTutorEnable: Boolean? = null

    /**
     * Read and set by LoadQuestionCallback so the spark video detail request is sent only while
     * this is false.
     */
    var sparkVideoRequested = false

    var mainSubject = 0

    var subSubject = 0

    var currentSolution: PB_QUESTION.Solution? = null

    var questionLoader: QuestionLoader? = null

    /**
     * Used as the question id in the bookmark request, updateGrade, openTutor and the spark video
     * request.
     */
    var questionId: Long = 0L

    private var loadingTime: Long = 0L

    val questionLiveData = MutableLiveData<PB_QUESTION.Question>()

    val solutionsLiveData = MutableLiveData<List<PB_QUESTION.Solution>>()

    var pageFromSource = QuestionPageFromSource.HISTORY

    /**
     * -1 means no current solution. LoadQuestionCallback sets this to the first non-type-3
     * solution it keeps.
     */
    var currentSolutionId: Long = -1L

    /**
     * Yields 0 when the question has no askConf. As a mapped LiveData its value only follows
     * questionLiveData while it has an active observer, such as askOnlineVisibleLiveData being
     * observed.
     */
    val askTutorTypeLiveData = questionLiveData.map {
        it.askConf?.askTutorType ?: 0
    }

    val cropImageLiveData = MutableLiveData<TosImage>()

    val solutionLiveData = MutableLiveData<PB_QUESTION.Solution>()

    /**
     * Null when the selected solution has no answerExts; otherwise the first answer.
     */
    val currentAnswer =
    solutionLiveData.map {
        it?.answerExts?.firstOrNull()
    }

    /**
     * A list, so adding the same id twice then removing it once leaves it selected.
     */
    private val selectedIds = mutableListOf<Long>()

    /**
     * Set true by questionStatusObserver on error or no answer, and to true or false by
     * updateSelectedState. It gates both ask-online and spark video visibility.
     */
    private val baseShowLiveData = MutableLiveData<Boolean>()

    private val selectedIdLiveData = MutableLiveData<Long?>()

    /**
     * This is the same MutableLiveData object, not a separate read-only copy.
     */
    val selectedIdView = selectedIdLiveData

    val sparkVideoEnabledLiveData = MutableLiveData<Boolean>(false)

    val sparkVideoVisibleLiveData = MediatorLiveData<Boolean>()

    val sparkVideoVisible = sparkVideoVisibleLiveData

    val hasAiAnswerLiveData = MutableLiveData<Boolean>(false)

    val hasAiAnswer = hasAiAnswerLiveData

    var ocrSubject: String = ""

    var solvingScene = SolvingScene.RESULT

    val loadFinishedLiveData = MutableLiveData<Boolean>()

    val solvingStatusHelper = SolvingStatusHelper()

    private val enableShowContentLiveData = MutableLiveData<Boolean>(false)

    val enableShowContent = enableShowContentLiveData

    private val solutionInfoLiveData = MediatorLiveData<TutorSolutionInfo?>()

    val solutionInfo = solutionInfoLiveData

    private val uploadingStatusLiveData = MutableLiveData<QuestionUploadingStatus>(
        QuestionUploadingStatus.UPLOADING
    )

    val uploadingStatus = uploadingStatusLiveData

    private val stopRecordTask = StopRecordTask()

    /**
     * Only ever posts true; other statuses leave baseShowLiveData unchanged.
     */
    private val questionStatusObserver = Observer<LoadingStatus> {
        if (it == LoadingStatus.ERROR || it == LoadingStatus.FINISHED_WITHOUT_ANSWER) {
            baseShowLiveData.postValue(true)
        }
    }

    /**
     * Runs on every posted question. While mockAgentSolution is in the current solutionsLiveData,
     * it is appended again if the new list has no type 6 or type 1 solution. Its status type is
     * set to 7 when loading finished with answers or with a loop timeout. The append goes into
     * question.solutions itself, so the question object carries the mock too.
     */
    private val questionObserver = Observer<PB_QUESTION.Question> { question ->
        val solutions = question.solutions
        // 已展示占位答案时，若新数据中仍没有主答案，则继续补上占位答案
        if (solutionsLiveData.value?.contains(mockAgentSolution) == true) {
            val mainSolution = solutions?.firstOrNull {
                it.solutionType == 6 || it.solutionType == 1
            }
            if (mainSolution == null && solutions != null) {
                val mockSolution = mockAgentSolution
                if (solvingStatusHelper.questionStatus.value == LoadingStatus.FINISHED_WITH_ANSWERS
                    || solvingStatusHelper.questionStatus.value == LoadingStatus.FINISHED_WITH_ANSWERS_LOOP_TIMEOUT
                ) {
                    mockSolution.statusFormat?.statusType = 7
                }
                solutions.add(mockSolution)
            }
        }
        solutionsLiveData.postValue(solutions)

        // Uses the first type-3 solution whose last history event is 9; with none, solutionInfo
        // becomes null. The running flag is server time earlier than statusEndTime, so a missing
        // end time counts as 0 and yields false. hasRefund is true when refundInfo is non-empty.
        val firstTutorSolution = question.solutions?.filter {
            it.solutionType == 3 && it.eventHistoryList?.lastOrNull()?.event == 9
        }?.getOrNull(0)

        if (firstTutorSolution != null) {
            solutionInfoLiveData.updateValue(
                TutorSolutionInfo(
                    firstTutorSolution.solutionID,
                    firstTutorSolution.statusFormat?.statusEndTime ?: 0L,
                    CurrentTimeProvider.currentServerTime() < (firstTutorSolution.statusFormat?.statusEndTime
                        ?: 0L),
                    !firstTutorSolution.refundInfo.isNullOrEmpty(),
                    firstTutorSolution.statusFormat?.exampleTag ?: "",
                    firstTutorSolution.statusFormat?.userOperationGuideList?.getOrNull(0)
                )
            )
        } else {
            solutionInfoLiveData.updateValue(null)
        }
    }

    val askOnlineVisibleLiveData = MediatorLiveData<Boolean>()

    val tutorServiceRunningLiveData = MediatorLiveData<Boolean>()

    val tutorServiceRunning = tutorServiceRunningLiveData

    /**
     * observeForever needs no lifecycle owner, so these observers stay active until onCleared
     * removes them. Each addSource lambda recomputes ask-online visibility from the value that
     * changed plus the current values of the other inputs. Missing values default to false,
     * LOADING or 0.
     */
    init {
        solvingStatusHelper.questionStatus.observeForever(questionStatusObserver) // 加载出错或无答案时设置展示
        askOnlineVisibleLiveData.addSource(baseShowLiveData) {
            updateAskOnlineVisible(
                baseShow = it,
                status = solvingStatusHelper.questionStatus.value ?: LoadingStatus.LOADING,
                isPlus = AccountProvider.isPlus,
                askTutorType = askTutorTypeLiveData.value ?: 0,
                enableShowContent = enableShowContent.value ?: false
            )
        }
        askOnlineVisibleLiveData.addSource(solvingStatusHelper.questionStatus) {
            updateAskOnlineVisible(
                baseShow = baseShowLiveData.value ?: false,
                status = it,
                isPlus = AccountProvider.isPlus,
                askTutorType = askTutorTypeLiveData.value ?: 0,
                enableShowContent = enableShowContent.value ?: false
            )
        }
        // Membership here comes from the emitted equity summary. The other sources read
        // AccountProvider.isPlus instead.
        askOnlineVisibleLiveData.addSource(AccountProvider.equitySummaryLiveData) {
            updateAskOnlineVisible(
                baseShow = baseShowLiveData.value ?: false,
                status = solvingStatusHelper.questionStatus.value ?: LoadingStatus.LOADING,
                isPlus = it?.isPlusMember() ?: false,
                askTutorType = askTutorTypeLiveData.value ?: 0,
                enableShowContent = enableShowContent.value ?: false
            )
        }

        askOnlineVisibleLiveData.addSource(askTutorTypeLiveData) {
            updateAskOnlineVisible(
                baseShow = baseShowLiveData.value ?: false,
                status = solvingStatusHelper.questionStatus.value ?: LoadingStatus.LOADING,
                isPlus = AccountProvider.isPlus,
                askTutorType = it,
                enableShowContent = enableShowContent.value ?: false
            )
        }

        askOnlineVisibleLiveData.addSource(enableShowContent) {
            updateAskOnlineVisible(
                baseShow = baseShowLiveData.value ?: false,
                status = solvingStatusHelper.questionStatus.value ?: LoadingStatus.LOADING,
                isPlus = AccountProvider.isPlus,
                askTutorType = askTutorTypeLiveData.value ?: 0,
                enableShowContent = it
            )
        }

        // True when any type-3 solution has a solutionStatus outside 10000, 600 and 610. False
        // when there are no type-3 solutions or no question.
        tutorServiceRunningLiveData.addSource(questionLiveData) {
            val isRunning =
                questionLiveData.value?.solutions?.filter { it.solutionType == 3 }?.any {
                    it.solutionStatus !in listOf(10000, 600, 610)
                } ?: false
            tutorServiceRunningLiveData.postValue(isRunning)
        }

        // Visible only when baseShow and the enabled flag are both true and the status is neither
        // ERROR nor FINISHED_WITHOUT_ANSWER. questionStatus is not a source here, so a status
        // change alone does not recompute this.
        sparkVideoVisibleLiveData.addSource(baseShowLiveData) {
            val showBase =
                (it ?: false) && solvingStatusHelper.questionStatus.value != LoadingStatus.ERROR && solvingStatusHelper.questionStatus.value != LoadingStatus.FINISHED_WITHOUT_ANSWER
            val enabled = sparkVideoEnabledLiveData.value ?: false
            sparkVideoVisibleLiveData.updateValue(showBase && enabled)
        }

        sparkVideoVisibleLiveData.addSource(sparkVideoEnabledLiveData) {
            // In Kotlin, ?: binds tighter than &&, so this reads as (value ?: false) && …, the
            // same rule as the source above.
            val showBase =
                baseShowLiveData.value ?: false && solvingStatusHelper.questionStatus.value != LoadingStatus.ERROR && solvingStatusHelper.questionStatus.value != LoadingStatus.FINISHED_WITHOUT_ANSWER
            val enabled = it
            sparkVideoVisibleLiveData.updateValue(showBase && enabled)
        }

        // Registered after solutionInfoLiveData and solutionsLiveData exist, since the observer
        // writes to both.
        questionLiveData.observeForever(questionObserver)
    }

    /**
     * Properties declared after the init block are initialized after it runs, so init must not
     * read this or the spark video lists below.
     */
    val viewModelEventHelper = SolutionSortHelper()

    val sparkVideoDetails = mutableListOf<PB_EI_SPARK_VIDEO.SparkVideoDetail>()

    val sparkVideos = mutableListOf<MODEL_QUESTION.SparkVideo>()

    private val eventSender: Lazy<MachineSolvingEventSender> = lazy {
        MachineSolvingEventSender()
    }

    fun isFromCrop(): Boolean = pageFromSource == QuestionPageFromSource.CROP

    fun updateUploadingStatus(curStatus: QuestionUploadingStatus) {
        uploadingStatusLiveData.postValue(curStatus)
    }

    /**
     * Does nothing while no id is selected. Otherwise it posts whether the selected id is in
     * selectedIds.
     */
    fun updateSelectedState() {
        selectedIdView.value?.let { itId ->
            baseShowLiveData.postValue(selectedIds.contains(itId))
        }
    }

    fun setEnableShowContent(enableShowContent: Boolean) {
        enableShowContentLiveData.postValue(enableShowContent)
    }

    fun setSelectedId(id: Long, checked: Boolean) {
        if (checked) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        updateSelectedState()
    }

    /**
     * With the crop source and content hidden, localAskTutorEnable becomes askTutorType == 0 even
     * when baseShow is false. Example, non-crop: baseShow true, status FINISHED_WITH_ANSWERS,
     * localAskTutorEnable null and askTutorType 0. The flag becomes true and the entry is visible.
     * A later askTutorType of 1 keeps it visible, because the flag is not reset outside crop.
     */
    fun updateAskOnlineVisible(
        baseShow: Boolean,
        status: LoadingStatus,
        isPlus: Boolean,
        askTutorType: Int,
        enableShowContent: Boolean
    ) {
        AppLogger.d(
            "MachineSolvingViewModel",
            "call updateAskOnlineVisible, isFromCrop: ${isFromCrop()}, baseShow: ${baseShow}, questionStatus: ${status.name}, isPlus: ${isPlus}, askTutorType: ${askTutorType}, enableShowContent: ${enableShowContent}"
        )

        if (isFromCrop()) {
            StringBuilder("isFromCrop, enableShowContent: ${enableShowContent}").apply {
                // 从拍照搜索进入且内容区未展示时，按 askTutorType 更新 localAskTutorEnable
                if (!enableShowContent) {
                    append(", update localAskTutorEnable: ${askTutorType == 0}")
                    localAskTutorEnable = (askTutorType == 0)
                } else {
                    append(
                        ", do not update localAskTutorEnable, currentValue: ${localAskTutorEnable}"
                    )
                }
            }.also {
                AppLogger.d("MachineSolvingViewModel", it.toString())
            }
        }

        // A false baseShow or an ERROR status hides the entry before membership or ask type are
        // checked.
        val visible = if (!baseShow || status == LoadingStatus.ERROR) {
            AppLogger.d(
                "MachineSolvingViewModel",
                "the baseShow condition is not met, so askonline is not displayed."
            )
            false
        } else {
            if (!isFromCrop()) {
                // 非拍照搜索进入时，仅在未设置过时初始化 localAskTutorEnable
                localAskTutorEnable =
                    localAskTutorEnable ?: (askTutorType == 0)
            }
            when {
                // 无答案且非会员
                status == LoadingStatus.FINISHED_WITHOUT_ANSWER && !isPlus -> {
                    AppLogger.d(
                        "MachineSolvingViewModel",
                        "Empty results for non-plus member, no askonline displayed"
                    )
                    false
                }

                localAskTutorEnable == true -> {
                    AppLogger.d(
                        "MachineSolvingViewModel",
                        "server returns the crowd entrance"
                    )
                    true
                }

                else -> {
                    AppLogger.d(
                        "MachineSolvingViewModel",
                        "crowd entrance is not displayed."
                    )
                    false
                }
            }
        }
        askOnlineVisibleLiveData.updateValue(visible)
    }

    fun openTutor(activity: BaseActivity) {
        // Does nothing until questionObserver has found a type-3 solution with last event 9.
        solutionInfo.value?.let { info ->
            TutorServiceHelper.openTutorPage(
                activity,
                activity.lifecycleScope,
                info.hasRefund,
                questionId,
                info.solutionId,
                info.exampleTag,
                "tutor_entrance",
                info.userOperationGuide
            )
        }
    }

    /** Sends the question's grade (update type 2) and tells [callback] whether the server took it. */
    fun updateGrade(grade: Int, callback: (Boolean) -> Unit) {
        val req = PB_QUESTION.UpdateQuestionReq().apply {
            this.questionId = this@MachineSolvingViewModel.questionId
            updateType = 2
            confirm = true
            this.grade = grade
        }
        Pb_I_Service.updateQuestionAsync(req, object : RpcCallback<PB_QUESTION.UpdateQuestionResp> {
            // Reports true only when the response and its baseResp are present and ResponseUtils
            // accepts baseResp.
            override fun onSuccess(t: PB_QUESTION.UpdateQuestionResp?) = callback(t?.baseResp?.let { ResponseUtils.isSuccess(it) } == true)

            override fun onFailure(error: RpcException) = callback(false)
        })
    }

    /**
     * Switching solvingScene to BOOKMARK makes later loadQuestion calls go through this path
     * instead of questionLoader.
     */
    fun loadBookmarkQuestion(questionId: Long) {
        AppLogger.d("MachineSolvingViewModel", "getBookmarkQuestion, id: $questionId")
        this@MachineSolvingViewModel.questionId = questionId
        RateManager.questionId = questionId
        solvingScene = SolvingScene.BOOKMARK
        val req = PB_EI_Bookmark.GetBookmarkQuestionReq().apply {
            this.questionID = questionId
        }
        Pb_I_Service.getBookmarkQuestionAsync(
            req, object : RpcCallback<PB_EI_Bookmark.GetBookmarkQuestionResp> {
                // Any RPC failure reports a null question to solvingStatusHelper. A toast is shown
                // only when a top activity exists.
                override fun onFailure(error: RpcException) {
                    solvingStatusHelper.updateStatus(null)
                    val activity = ActivityStack.getTopActivity()
                    if (activity != null) {
                        val toast = ToastUtils.make(activity)
                        val text = activity.getString(
                            com.renvenia.android.h.intelligence.R.string.gauth_tutor_connection_unstable
                        )
                        toast.show(text)
                    }
                }

                override fun onSuccess(t: PB_EI_Bookmark.GetBookmarkQuestionResp?) {
                    val baseResp = t?.baseResp
                    if (t != null && baseResp != null && ResponseUtils.isSuccess(baseResp)) {
                        t.question?.also { question ->
                            val newSolutions = question.solutions?.filter {
                                it.solutionType == 1 || it.solutionType == 2 || it.solutionType == 3
                            }?.let {
                                ArrayList(it)
                            }
                            question.solutions = newSolutions

                            // Status is updated before the question is posted, so questionObserver
                            // can read the new status when deciding the mock solution's status
                            // type.
                            solvingStatusHelper.updateStatus(question)
                            questionLiveData.postValue(question)
                        } ?: run {
                            solvingStatusHelper.updateStatus(null)
                        }
                    } else {
                        // A missing response, missing baseResp or unsuccessful baseResp all count
                        // as no question.
                        solvingStatusHelper.updateStatus(null)
                    }
                }
            }
        )
    }

    /**
     * A null or false forceLoad selects Normal mode. In the non-bookmark scene nothing happens
     * while questionLoader is null.
     */
    fun loadQuestion(forceLoad : Boolean? = false) {
        if (solvingScene == SolvingScene.BOOKMARK) {
            solvingStatusHelper.questionStatus.postValue(LoadingStatus.LOADING)
            loadBookmarkQuestion(questionId)
        } else {
            questionLoader?.let {
                it.setLoadMode(if (forceLoad == true) {
                    QuestionLoader.LoadMode.Force
                } else {
                    QuestionLoader.LoadMode.Normal
                })
                it.start()
            }
        }
    }

    /**
     * HISTORY pages never allow the editor. Other sources allow it only while the current time is
     * before editorURLExpireAt; a missing expiry returns false.
     */
    fun isEditorUrlValid(question: PB_QUESTION.Question): Boolean {
        return if (pageFromSource == QuestionPageFromSource.HISTORY) {
            false
        } else {
            val editorURLExpireAt = question.ocrTextInfo?.editorURLExpireAt
            return if (editorURLExpireAt != null) {
                if (CurrentTimeProvider.currentTime() < editorURLExpireAt) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * return@forEach only skips the rest of the current solution, like continue, so the loop still
     * visits every type 1 and type 2 solution. Example: a type 1 with answers plus a type 2 with
     * answers gives "ai_search". A type 2 with answers alone gives "search".
     */
    fun getAnswerType(): String {
        val noAnswer = "no_answer"
        var aiAnswerFlag = false
        var bookAnswerFlag = false
        questionLiveData.value?.solutions?.filter {
            it.solutionType == 1 || it.solutionType == 2
        }?.forEach {
            if (it.solutionType == 1) {
                if (!it.answerExts.isNullOrEmpty()) {
                    aiAnswerFlag = true
                    return@forEach
                }
            }
            if (it.solutionType == 2) {
                if (!it.answerExts.isNullOrEmpty()) {
                    bookAnswerFlag = true
                }
            }
        }
        return when {
            aiAnswerFlag && bookAnswerFlag -> {
                "ai_search"
            }
            aiAnswerFlag -> {
                "ai"
            }
            bookAnswerFlag -> {
                "search"
            }
            else -> {
                noAnswer
            }
        }
    }

    /**
     * The loader is stopped before its reference is dropped. Both forever-observers are removed
     * here because init registered them without a lifecycle. Reading tracker throws if it was
     * never assigned.
     */
    override fun onCleared() {
        questionLoader?.stop()
        questionLoader = null

        solvingStatusHelper.questionStatus.removeObserver(questionStatusObserver)

        questionLiveData.removeObserver(questionObserver)

        tracker.trackContext = null

        // sparkVideoPreLoader is a shared object. It is deactivated, and its WebView is destroyed
        // and cleared along with its queues, so the next page starts from an empty preloader.
        val preLoader: AbstractWebviewPreLoader = sparkVideoPreLoader
        preLoader.isActive = false
        preLoader.webView?.destroy()
        preLoader.webView = null
        preLoader.preloadQueue.clear()
        preLoader.preloadedUrls.clear()
        preLoader.pendingCallbacks.clear()
    }
}
