/*
 * Holds the state of one question's detail view. It loads the question either directly by ID or
 * through a share-content request. Both paths run applyQuestionStatus and then applyQuestionImages
 * before publishing the question, so observers of questionLiveData read derived fields that are
 * already updated. Separate requests load video detail and course info into their own LiveData,
 * posting null when nothing usable comes back. The ticket count is pushed from TicketsProvider
 * through a listener that is registered in init and removed in onCleared.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackStatus
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionResp
import com.welsato.h.share.proto.PB_Share.GetShareContentReq
import com.welsato.h.share.proto.PB_Share.GetShareContentResp
import com.welsato.h.share.proto.PB_Share.ShareType
import com.ss.android.service.model.TosImage
import com.ss.common.ehiaccount.provider.TicketsProvider

import network.rpc.RpcClient

import report.QuestionReporter

import event.QuestionReportedEvent

import org.greenrobot.eventbus.EventBus

class HistoryDetailViewModel : ViewModel() {
    /**
     * Stays null when the question, its statusFormat or its example image list is null; otherwise
     * each proto image is mapped one-to-one to a TosImage.
     */
    var exampleImages: List<TosImage>? = null
        private set
    var coverUri: String = ""
        private set
    var chatId: Long = 0
        private set
    /**
     * True only when statusFormat.statusType equals exactly 7; statusType8 is set the same way for
     * 8, so at most one of the two is true.
     */
    var statusType7: Boolean = false
        private set
    var statusType8: Boolean = false
        private set
    private val _questionLiveData = MutableLiveData<Question>()
    val questionLiveData: LiveData<Question> get() = _questionLiveData
    private val _errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> get() = _errorMessageLiveData
    private var status: String = ""
    var answerUri: String = ""
        private set
    var explanationUri: String = ""
        private set
    /**
     * Cleared at the start of reportQuestion and set true only from a successful report callback,
     * so it stays false while a report is pending or after it fails.
     */
    private var reported = false
    var hasExplanation: Boolean = true
        private set
    var infoText: String = ""
        private set
    var exampleTag: String = ""
        private set
    var shareable = true
        private set
    var feedbackStatus = FeedbackStatus.Waiting
        private set

    private val _videoDetailLiveData = MutableLiveData<VideoDetailResp>()
    val videoDetailLiveData: LiveData<VideoDetailResp> get() = _videoDetailLiveData
    private val _ticketCountLiveData = MutableLiveData<Int>()
    val ticketCountLiveData: LiveData<Int> get() = _ticketCountLiveData
    private val _courseInfoLiveData = MutableLiveData<CourseInfoResp>()
    val courseInfoLiveData: LiveData<CourseInfoResp> get() = _courseInfoLiveData

    var answerImage: TosImage? = null
        private set
    var explanationImage: TosImage? = null
        private set
    var coverImage: TosImage? = null
        private set

    /**
     * A null count is ignored, so the LiveData keeps its last value. onCleared removes this same
     * stored reference, which is why it is a field and not a lambda passed inline.
     */
    private val ticketChangeListener: (Int?) -> Unit = {
        it?.let { _ticketCountLiveData.value = it }
    }

    init {
        // Registration happens on construction; without the matching removal in onCleared, the
        // provider would keep calling into this view model after it is cleared.
        TicketsProvider.addTicketChangeListener(ticketChangeListener)
    }

    fun setReported(reported: Boolean) {
        this.reported = reported
    }

    override fun onCleared() {
        TicketsProvider.removeTicketChangeListener(ticketChangeListener)
    }

    fun isReported() = reported

    /**
     * Returns nothing; any new count reaches ticketCountLiveData through ticketChangeListener.
     */
    fun requestTicketRefresh() {
        TicketsProvider.refreshTickets()
    }


    fun reportQuestion(questionID: Long) {
        reported = false
        // On success the event is posted before the flag is set, so a subscriber that reads
        // isReported synchronously during delivery still sees false.
        QuestionReporter.reportQuestion(questionID) { success ->
            run {
                if (success) {
                    EventBus.getDefault().post(QuestionReportedEvent())
                    setReported(true)
                }
            }
        }
    }

    /**
     * A null question resets every field: chatId becomes 0, both flags become false, the strings
     * become empty, exampleImages becomes null, shareable becomes false and feedbackStatus becomes
     * Hidden.
     */
    fun applyQuestionStatus(question: Question?) {
        chatId = question?.chatID ?: 0L
        statusType7 = question?.statusFormat?.statusType == 7
        statusType8 = question?.statusFormat?.statusType == 8
        infoText = question?.statusFormat?.infoText ?: ""
        exampleTag = question?.statusFormat?.exampleTag ?: ""
        exampleImages = question?.statusFormat?.exampleImages?.map { image ->
            TosImage(
                tosKey = image.uri,
                imageWidth = image.width,
                imageHeight = image.height,
                domainList = image.urlList
            )
        }
        shareable = question?.shareable ?: false
        // A feedbackStatus of 1 gives Waiting whatever the action type. A status of 2 with action
        // 1 gives Positive, and with 2 gives Negative. A status of 2 with action 3, a status of 0,
        // or a null question all give Hidden.
        this.feedbackStatus = when (question?.feedbackStatus) {
            1 -> FeedbackStatus.Waiting
            2 -> {
                when (question?.feedbackActionType) {
                    1 -> FeedbackStatus.Positive
                    2 -> FeedbackStatus.Negative
                    // 其他情况
                    else -> FeedbackStatus.Hidden
                }
            }
            // 其他情况
            else -> FeedbackStatus.Hidden
        }
    }

    fun applyQuestionImages(question: Question?) {
        status = question?.statusFormat?.text ?: ""
        if (status.isNotEmpty()) {
        }

        coverUri = question?.coverImage?.uri?: ""
        // A TosImage is always built, even when the URI is absent. Missing sizes default to 1, so
        // a question with no cover yields an empty key and a 1x1 size rather than a zero
        // dimension.
        coverImage = TosImage(tosKey = coverUri, imageWidth = question?.coverImage?.width ?: 1, imageHeight = question?.coverImage?.height ?: 1 )
        answerUri = question?.answer?.uri?: ""
        answerImage = TosImage(tosKey = answerUri, imageWidth = question?.answer?.width ?: 1, imageHeight = question?.answer?.height ?: 1)
        explanationUri = question?.explanation?.uri?: ""
        // Derived only from the URI; explanationImage is still created when this is false.
        hasExplanation = explanationUri.isNotEmpty()
        explanationImage = TosImage(tosKey = explanationUri, imageWidth = question?.explanation?.width ?: 1, imageHeight = question?.explanation?.height ?: 1)
    }

    fun fetchQuestion(questionID: Long) {
        val req = GetQuestionReq()
        req.questionID = questionID
        // Failure posts only the error message and leaves questionLiveData unchanged. Success with
        // a null response or question resets all derived fields and posts null. LiveData.setValue
        // throws off the main thread, so these callbacks depend on being delivered there.
        RpcClient.getInstance().getQuestion(req, object : RpcCallback<GetQuestionResp?> {
            public override fun onFailure(error: RpcException) {
                _errorMessageLiveData.value = error.message
            }

            public override fun onSuccess(resp: GetQuestionResp?) {
                val question = resp?.question
                applyQuestionStatus(question)
                applyQuestionImages(question)
                _questionLiveData.setValue(question)
            }
        })
    }

    /**
     * Handled exactly like fetchQuestion except that the question comes from the share response,
     * and the ID is sent as a string resource ID with the question share type.
     */
    fun fetchShareContent(questionID: String) {
        val req: GetShareContentReq = GetShareContentReq()
        req.shareType = ShareType.ShareType_Question.value
        req.resourceID = questionID

        RpcClient.getInstance().getShareContent(
            req,
            object : RpcCallback<GetShareContentResp?> {
                override fun onFailure(error: RpcException) {
                    _errorMessageLiveData.value = error.message
                }

                override fun onSuccess(resp: GetShareContentResp?) {
                    val question = resp?.question
                    applyQuestionStatus(question)
                    applyQuestionImages(question)
                    _questionLiveData.setValue(question)
                }
            })
    }


    /**
     * The single vid is wrapped in a one-element list.
     */
    fun fetchVideoDetail(vid: String, vidRegion: String) {
        val req = VideoDetailReq()
        req.vIDs = listOf(vid)
        req.vidRegion = vidRegion
        RpcClient.getInstance().getVideoDetail(req, object : RpcCallback<VideoDetailResp?> {
            public override fun onFailure(error: RpcException) {
                _videoDetailLiveData.value = null
            }

            public override fun onSuccess(resp: VideoDetailResp?) {
                // Posts null on failure, a nonzero or missing error code, or a null or empty video
                // list. For example, code 0 with zero videos still gives null, so observers can
                // treat null as no usable video.
                if (resp?.baseResp?.error?.code == 0 && (resp.videos?.size ?: 0) > 0) {
                    _videoDetailLiveData.value = resp
                } else {
                    _videoDetailLiveData.value = null
                }
            }
        })
    }

    /**
     * The taskID is sent as the only album ID.
     */
    fun fetchCourseInfo(taskID: Long, albumRegion: String) {
        val req = CourseInfoReq()
        req.albumID = listOf(taskID)
        req.albumRegion = albumRegion
        RpcClient.getInstance().getCourseInfo(req, object : RpcCallback<CourseInfoResp?> {
            public override fun onFailure(error: RpcException) {
                _courseInfoLiveData.value = null
            }

            public override fun onSuccess(resp: CourseInfoResp?) {
                // Uses the same rule as fetchVideoDetail: the response is posted only when its
                // code is 0 and it has at least one album.
                if (resp?.baseResp?.error?.code == 0 && (resp.albums?.size ?: 0) > 0) {
                    _courseInfoLiveData.value = resp
                } else {
                    _courseInfoLiveData.value = null
                }
            }
        })
    }
}
