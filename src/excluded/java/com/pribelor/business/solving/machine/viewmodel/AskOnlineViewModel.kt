/*
 * Holds the machine-solving page's state for asking a human tutor, and hands the current question
 * to AskTutorRouter with a query string built from its mutable fields. Which multi-action card to
 * show is worked out by a MediatorLiveData that listens to four inputs: card style, the plus trial
 * data, the subscribe-function flag and the user's equity summary. Each input re-reads the others'
 * current values and calls updateMultiActionCardType. Two more mediators turn show flags into
 * one-way "show the item" signals. Set questionId, solveToImageInfo, askSessionInfo and
 * localPicPath before calling askTutor, because the query string reads them at call time.
 */
package com.pribelor.business.solving.machine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pribelor.common.business.solve.AskTutorCardStyle
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setValueSafe
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import asktutor.AskTutorRouter
import asktutor.SolveStatusInfo
import logging.AppLogger
import plus.PlusSubscriptionManager
import plus.PlusTrialUtils

class AskOnlineViewModel : ViewModel() {
    private val logTag = "AskOnlineViewModel"
    val solveStatusLiveData = MutableLiveData<SolveStatusInfo>()
    val plusEnabledLiveData = MutableLiveData(false)
    val plusEnabledLiveDataView: LiveData<Boolean> = plusEnabledLiveData
    val plusTrialLoadedLiveData = MutableLiveData(false)
    val plusTrialLoadedLiveDataView: LiveData<Boolean> = plusTrialLoadedLiveData

    var questionId: Long = 0
    var solveToImageInfo: TosImage? = null
    var askSessionInfo: AskSessionInfo? = null
    var localPicPath: String = ""

    private val cardStyleLiveData = MutableLiveData<AskTutorCardStyle>(AskTutorCardStyle.NORMAL)
    val askTutorCardStyleLiveData: LiveData<AskTutorCardStyle> = cardStyleLiveData
    /**
     * The card style for which the tutor item was last announced. It starts null, so the first
     * style seen while plusShowLiveData is true triggers a post. After that, a post happens only
     * when the style changes.
     */
    private var lastCardStyle: AskTutorCardStyle? = null
    /**
     * Gate for askTutorItemShowLiveData. While it holds false, nothing is posted there.
     */
    private val plusShowLiveData = MutableLiveData(false)
    val askTutorItemShowLiveData = MediatorLiveData<Boolean>()
    val askTutorItemShowView: LiveData<Boolean> = askTutorItemShowLiveData
    private val multiActionCardTypeLiveData = MediatorLiveData<MultiActionCardType>()
    val multiActionCardType: LiveData<MultiActionCardType> = multiActionCardTypeLiveData
    private val askTutorWithoutPlusShowLiveData = MutableLiveData(false)
    val askTutorWithoutPlusShowView: LiveData<Boolean> = askTutorWithoutPlusShowLiveData
    private val askTutorWithoutPlusItemShowLiveData = MediatorLiveData<Boolean>()
    val askTutorWithoutPlusItemShowView: LiveData<Boolean> = askTutorWithoutPlusItemShowLiveData

    fun askTutor(
        activity: BaseActivity,
        mainSubject: Int,
        subSubject: Int,
        hideConsumePopup: Boolean,
        fromSource: String
    ) {
        // buildQueryString runs inside the call, so it captures the field values as they are at
        // this moment. questionId goes to the router as a decimal string, and hideConsumePopup is
        // passed through as loophole.
        runSafely({
            AskTutorRouter.askTutor(
                context = activity,
                questionId = questionId.toString(),
                category = mainSubject,
                chapter = subSubject,
                queryString = buildQueryString(this@AskOnlineViewModel),
                scene = "machine_solving_page",
                loophole = hideConsumePopup,
                entranceName = fromSource
            )
        }, null)
    }

    fun updateMultiActionCardType(
        cardStyle: AskTutorCardStyle,
        trialLoaded: Boolean,
        userId: Long,
        subscribeFuncOpen: Boolean
    ) {
        // Branch order decides the result. A ReAsk style wins over everything: reUpload=true gives
        // RE_UPLOAD, otherwise RE_ASK. Next comes an available trial. For example, NORMAL with no
        // trial, a non-plus user and subscribe open gives PLUS_BUY. If the user is plus, or
        // subscribe is closed, the result is CROWD_WITHOUT_PLUS.
        val cardType = when {
            cardStyle is AskTutorCardStyle.ReAsk -> {
                if (cardStyle.reUpload)
                    MultiActionCardType.RE_UPLOAD
                else
                    MultiActionCardType.RE_ASK
            }
            trialLoaded -> MultiActionCardType.PLUS_FREE_TRIAL
            !AccountProvider.isPlusUser(userId) && subscribeFuncOpen -> MultiActionCardType.PLUS_BUY
            else -> MultiActionCardType.CROWD_WITHOUT_PLUS
        }
        multiActionCardTypeLiveData.setValueSafe(cardType)
    }

    init {
        // A new style recomputes the card type. The trial counts only when the pair and its second
        // element are non-null and checkPlusTrial accepts that element; a null at either level
        // means no trial.
        multiActionCardTypeLiveData.addSource(askTutorCardStyleLiveData) {
            PlusSubscriptionManager.getPlusTrialLiveData().value.let { trial ->
                val hasTrial = trial?.second?.let { data ->
                    PlusTrialUtils.checkPlusTrial(data)
                } ?: false
                updateMultiActionCardType(
                    cardStyle = it,
                    trialLoaded = hasTrial, userId = AccountProvider.getUserId(),
                    subscribeFuncOpen = PlusSubscriptionManager.isSubscribeFuncOpen()
                )
            }
        }
        // Here the emitted trial pair is used directly. A missing style falls back to NORMAL.
        multiActionCardTypeLiveData.addSource(PlusSubscriptionManager.getPlusTrialLiveData()) {
            val hasTrial = it?.second?.let { data ->
                PlusTrialUtils.checkPlusTrial(data)
            } ?: false
            updateMultiActionCardType(
                cardStyle = askTutorCardStyleLiveData.value ?: AskTutorCardStyle.NORMAL,
                trialLoaded = hasTrial, userId = AccountProvider.getUserId(),
                subscribeFuncOpen = PlusSubscriptionManager.isSubscribeFuncOpen()
            )
        }
        // The emitted flag is used as subscribeFuncOpen instead of querying
        // PlusSubscriptionManager again.
        multiActionCardTypeLiveData.addSource(PlusSubscriptionManager.getSubscribeFuncOpenLiveData()) {
            PlusSubscriptionManager.getPlusTrialLiveData().value.let { trial ->
                val hasTrial = trial?.second?.let { data ->
                    PlusTrialUtils.checkPlusTrial(data)
                } ?: false
                updateMultiActionCardType(
                    cardStyle = askTutorCardStyleLiveData.value ?: AskTutorCardStyle.NORMAL,
                    trialLoaded = hasTrial, userId = AccountProvider.getUserId(),
                    subscribeFuncOpen = it
                )
            }
        }
        // The emitted summary value is ignored. Its arrival only forces isPlusUser to be checked
        // again for the current user id.
        multiActionCardTypeLiveData.addSource(AccountProvider.getUserEquitySummaryLiveData()) {
            PlusSubscriptionManager.getPlusTrialLiveData().value.let { trial ->
                val hasTrial = trial?.second?.let { data ->
                    PlusTrialUtils.checkPlusTrial(data)
                } ?: false
                updateMultiActionCardType(
                    cardStyle = askTutorCardStyleLiveData.value ?: AskTutorCardStyle.NORMAL,
                    trialLoaded = hasTrial, userId = AccountProvider.getUserId(),
                    subscribeFuncOpen = PlusSubscriptionManager.isSubscribeFuncOpen()
                )
            }
        }
        // init
        PlusSubscriptionManager.getPlusTrialLiveData().value.let { trial ->
            val hasTrial = trial?.second?.let { data ->
                PlusTrialUtils.checkPlusTrial(data)
            } ?: false
            // Computes the card type once at construction, so multiActionCardType has a value
            // before any source fires. The style here is the NORMAL set by the field initializer.
            updateMultiActionCardType(
                cardStyle = askTutorCardStyleLiveData.value ?: AskTutorCardStyle.NORMAL,
                trialLoaded = hasTrial, userId = AccountProvider.getUserId(),
                subscribeFuncOpen = PlusSubscriptionManager.isSubscribeFuncOpen()
            )
        }

        // Both sources below share one rule: post true only if the plus flag is true and the style
        // differs from lastCardStyle. For example, NORMAL arrives with the flag true and posts. A
        // second NORMAL does not post. ReAsk then posts again.
        askTutorItemShowLiveData.addSource(plusShowLiveData) { show ->
            val cardStyle = askTutorCardStyleLiveData.value ?: AskTutorCardStyle.NORMAL
            if (show && cardStyle != lastCardStyle) {
                lastCardStyle = cardStyle
                // postValue delivers on the main thread later, so observers see the change
                // asynchronously.
                askTutorItemShowLiveData.postValue(true)
            }
        }
        askTutorItemShowLiveData.addSource(askTutorCardStyleLiveData) { cardStyle ->
            val show = plusShowLiveData.value ?: false
            if (show && cardStyle != lastCardStyle) {
                lastCardStyle = cardStyle
                askTutorItemShowLiveData.postValue(true)
            }
        }

        // Re-evaluates whenever the card type changes, using the latest assignment flag. False is
        // the default when the flag has no value yet.
        askTutorWithoutPlusItemShowLiveData.addSource(multiActionCardType) { cardType ->
            val assign = askTutorWithoutPlusShowView.value ?: false
            handleAskTutorWithoutPlusItemShow(assign, cardType)
        }
        // Re-evaluates when the assignment flag changes. A missing card type falls back to
        // CROWD_WITHOUT_PLUS.
        askTutorWithoutPlusItemShowLiveData.addSource(askTutorWithoutPlusShowView) { assign ->
            val cardType =
                multiActionCardType.value ?: MultiActionCardType.CROWD_WITHOUT_PLUS
            handleAskTutorWithoutPlusItemShow(assign, cardType)
        }
    }

    private fun handleAskTutorWithoutPlusItemShow(
        assign: Boolean,
        cardType: MultiActionCardType
    ) {
        // The card type is only logged. The decision below depends on assign alone.
        AppLogger.d(logTag, "call handleAskTutorWithoutPlusItemShow, isShow: $assign, cardType: ${cardType.name}")
        // Only true is ever posted here, so once shown, the item signal is never cleared by this
        // ViewModel.
        if (assign) {
            askTutorWithoutPlusItemShowLiveData.postValue(true)
        }
    }

    companion object {
        fun buildQueryString(viewModel: AskOnlineViewModel): String {
            val querys = StringBuilder()
            // With questionId 42, no image info, localPicPath "/a.jpg" and no session, this yields
            // "question_id=42&key_solve_to_img=null&key_question_local_pic=/a.jpg&trace_id=null&free_trial=false&is_new_ask=true".
            // Gson renders null as "null", and a null traceId also appends as "null". free_trial
            // is always false and is_new_ask is always true.
            querys.append("question_id=").append(viewModel.questionId)
                .append("&key_solve_to_img=")
                .append(Gson().toJson(viewModel.solveToImageInfo))
                .append("&key_question_local_pic=").append(viewModel.localPicPath)
                .append("&trace_id=").append(viewModel.askSessionInfo?.traceId)
                .append("&free_trial=").append(false)
                .append("&is_new_ask=true")
            return querys.toString()
        }
    }
}
